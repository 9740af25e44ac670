package app.sdk.play.play.common.app.connection;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/**
 * A call made through an API's connection. It runs once the client is connected, or fails with a
 * status.
 */
public interface ApiCall {
    /**
     * Runs before execute; a call whose answer comes later adds itself to stateHandle until then.
     */
    void prepare(StateHandle stateHandle, boolean requiresSignIn);

    void execute(ApiClientConnection<?> connection) throws DeadObjectException;

    void fail(Status status);
}
