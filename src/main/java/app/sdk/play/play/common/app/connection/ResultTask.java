package app.sdk.play.play.common.app.connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * Posted to the handler: a connection or sign-in session failed with result.
 */
public final class ResultTask implements Runnable {
    private final ApiClientConnection<?> connection;
    private final ConnectionResult       result;

    public ResultTask(ApiClientConnection<?> connection, ConnectionResult result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public void run() {
        connection.onConnectionFailed(result);
    }
}
