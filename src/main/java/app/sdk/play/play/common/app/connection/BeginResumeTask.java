package app.sdk.play.play.common.app.connection;

/**
 * Posted to the handler: the connection was suspended and resumes.
 */
public final class BeginResumeTask implements Runnable {
    private final ApiClientConnection<?> connection;

    public BeginResumeTask(ApiClientConnection<?> connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ApiClientConnection.dispatchResume(connection);
    }
}
