package app.sdk.play.play.common.app.api;

/**
 * An API whose client is built with options O.
 */
public interface ApiClient<O extends ClientOptions> {
}
