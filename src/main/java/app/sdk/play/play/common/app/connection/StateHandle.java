package app.sdk.play.play.common.app.connection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The calls in flight: started through the connection, their answers still to come.
 */
public final class StateHandle {
    private final Set<ApiCall> calls = new HashSet<>();

    public void add(ApiCall call) {
        calls.add(call);
    }

    public void remove(ApiCall call) {
        calls.remove(call);
    }

    public boolean isIdle() {
        return calls.isEmpty();
    }

    /**
     * Forgets the calls in flight: a suspended connection brings no answer to them.
     */
    public void reset() {
        calls.clear();
    }

    /**
     * Fails the calls in flight with DISCONNECTED_STATUS, as disconnectAll fails the waiting ones.
     */
    public void clear() {
        for (ApiCall call : new ArrayList<>(calls)) {
            call.fail(ConnectionManager.DISCONNECTED_STATUS);
        }
        calls.clear();
    }
}
