package app.sdk.play.play.common.app.connection;

import app.sdk.play.play.signin.SignInClientEntry;

/**
 * Signs in alongside a client that requires it.
 */
public interface SignInHelper {
    void startSignIn(ConnectionAttempt attempt);

    void stopSignIn();

    SignInClientEntry getSignInClientEntry();
}
