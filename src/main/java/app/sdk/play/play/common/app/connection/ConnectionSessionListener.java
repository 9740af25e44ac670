package app.sdk.play.play.common.app.connection;

import com.google.android.gms.common.ConnectionResult;

import app.sdk.play.play.common.app.api.ApiClient;

/**
 * Takes the result of a connection or sign-in session, from any thread.
 */
public interface ConnectionSessionListener {
    void onSessionResult(ConnectionResult result, ApiClient<?> api, boolean flag);
}
