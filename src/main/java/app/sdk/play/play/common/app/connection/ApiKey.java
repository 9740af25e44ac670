package app.sdk.play.play.common.app.connection;

/**
 * Identifies a client entry of a connection.
 */
public final class ApiKey<T> {
}
