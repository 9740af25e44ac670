/*
 * An ApiCall that removes the client entry for key from a connected connection and reports through
 * source whether an entry was there. Its prepare adds nothing to the StateHandle, so it never
 * stays in flight.
 */
package app.sdk.play.play.common.app.connection;

import com.google.android.gms.common.api.Status;

import app.sdk.play.play.tasks.TaskSource;

/**
 * Drops the client entry of key; the source learns whether there was one.
 */
public final class RemoveKeyTask implements ApiCall {
    private final ApiKey<?>           key;
    private final TaskSource<Boolean> source;

    public RemoveKeyTask(ApiKey<?> key, TaskSource<Boolean> source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public void prepare(StateHandle stateHandle, boolean requiresSignIn) {
    }

    @Override
    public void execute(ApiClientConnection<?> connection) {
        // The source gets false both when no entry existed and, through fail, when the call never
        // ran.
        source.setResult(connection.getClientEntries().remove(key) != null);
    }

    @Override
    public void fail(Status status) {
        source.setResult(false);
    }
}
