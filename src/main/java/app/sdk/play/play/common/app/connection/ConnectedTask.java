package app.sdk.play.play.common.app.connection;

/**
 * Posted to the handler: the client has connected.
 */
public final class ConnectedTask implements Runnable {
    private final ApiClientConnection<?> connection;

    public ConnectedTask(ApiClientConnection<?> connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        ApiClientConnection.dispatchConnected(connection);
    }
}
