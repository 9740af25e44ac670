package app.sdk.play.play.common.app.connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hears the next connection result of an API; endpointName is set only on success.
 */
public interface StatusListener {
    void onResult(ApiSettings<?> apiSettings, ConnectionResult result, String endpointName);
}
