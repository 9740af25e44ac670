package app.sdk.play.play.common.app.api;

/**
 * The side of a client that registrations are made for.
 */
public interface ClientListener {
}
