package app.sdk.play.play.signin;

import com.google.android.gms.common.ConnectionResult;

/**
 * A sign-in session: it takes the connection results of the APIs it covers.
 */
public interface SignInClientEntry {
    void onSessionResult(ConnectionResult result, int instanceId);
}
