package app.sdk.play.play.common.app.api;

import app.sdk.play.play.common.app.connection.ConnectionAttempt;

/**
 * An API's client, as its connection drives it. The client reports its connection through the
 * ApiClientConnection it was created with, and the outcome of connect through the attempt.
 */
public interface ClientHandle extends ClientListener {
    void connect(ConnectionAttempt attempt);

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    boolean requiresSignIn();

    boolean requiresGooglePlayServices();

    int getClientVersion();

    String getEndpointName();

    /**
     * Signs out, then runs onSignedOut.
     */
    void signOut(Runnable onSignedOut);
}
