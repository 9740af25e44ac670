package app.sdk.play.play.common.app.api;

/**
 * The options an API's client is built with.
 */
public interface ClientOptions {
}
