package app.sdk.play.play.common.app.connection;

/**
 * Run by the client once sign-out completes: disconnects it.
 */
public final class CleanupTask implements Runnable {
    private final ApiClientConnection<?> connection;

    public CleanupTask(ApiClientConnection<?> connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ApiClientConnection.clientHandleOf(connection).disconnect();
    }
}
