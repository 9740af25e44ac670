package app.sdk.play.play.common.app.connection;

import app.sdk.play.play.common.app.api.ClientOptions;

/**
 * Names one API; its connection and handler messages are keyed by this object.
 */
public final class ApiSettings<O extends ClientOptions> {
    private final String apiName;

    public ApiSettings(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
