package app.sdk.play.play.common.app.connection;

import com.google.android.gms.common.ConnectionResult;

import app.sdk.play.play.common.app.api.ClientHandle;

/**
 * Carries the result of one connect of clientHandle, or of its sign-in, back to the API's
 * connection. Success is reported by the client's onConnected.
 */
public final class ConnectionAttempt {
    private final ConnectionManager manager;
    private final ApiSettings<?>    apiSettings;

    public ConnectionAttempt(ConnectionManager manager, ClientHandle clientHandle, ApiSettings<?> apiSettings) {
        this.manager = manager;
        this.apiSettings = apiSettings;
    }

    /**
     * May be called from any thread; a failure reaches the connection's onConnectionFailed on the
     * handler thread.
     */
    public void onComplete(ConnectionResult result) {
        if (!result.isSuccess()) {
            manager.getConnection(apiSettings).onSessionResult(result, null, false);
        }
    }
}
