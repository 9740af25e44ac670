/*
 * Runs one API client's connection on the ConnectionManager handler thread. Calls queue in
 * pendingCalls until clientHandle connects; handleConnected then runs them in order. Connection
 * callbacks that arrive on other threads are re-posted to the handler's looper. Every failure ends
 * in onConnectionFailed, which remembers the result, hands it to a pending sign-in, asks the
 * manager to resolve it, schedules a retry while resuming, or fails the queued calls. The resuming
 * flag and the handler messages keyed by apiSettings tie the resume, retry and keep-alive timers
 * to this connection.
 */
package app.sdk.play.play.common.app.connection;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import app.sdk.play.play.common.ServiceAvailability;
import app.sdk.play.play.common.app.ClientBuilder;
import app.sdk.play.play.common.app.api.ApiClient;
import app.sdk.play.play.common.app.api.ClientHandle;
import app.sdk.play.play.common.app.api.ClientListener;
import app.sdk.play.play.common.app.api.ClientOptions;
import app.sdk.play.play.common.util.Preconditions;
import app.sdk.play.play.signin.SignInClientEntry;
import app.sdk.play.play.tasks.TaskSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class ApiClientConnection<O extends ClientOptions> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ConnectionSessionListener {
    /**
     * FIFO of calls waiting for a connection. It is drained in order once connected, or emptied by
     * failPendingCalls with a status.
     */
    public final Queue<ApiCall> pendingCalls;
    /**
     * Each listener hears the next connection outcome once and is then dropped. Being a set, a
     * listener added twice is notified only once.
     */
    public final Set<StatusListener>         pendingCallbacks;
    /**
     * Empty entries are what let disconnectIfIdle disconnect. On connect each entry's registration
     * is cleared, and disconnectAll enqueues a removal per key.
     */
    public final Map<ApiKey<?>, ClientEntry> clientEntries;
    /**
     * Holds a failure only when it arrived with no calls queued; null means nothing is remembered.
     * If it has a resolution, enqueueCall replays it instead of reconnecting.
     */
    public        ConnectionResult    lastResult;
    public final int                 instanceId;
    public final ClientHandle      clientHandle;
    public final ClientListener    clientListener;
    public final ApiSettings<O> apiSettings;
    public final SignInHelper       signInHelper;
    public final ConnectionManager               manager;
    public final StateHandle      stateHandle;
    /**
     * Set by beginResume, or by a SERVICE_UPDATING failure, and cleared by cancelResume. It gates
     * resumeIfNeeded, the retry branch of onConnectionFailed and onResumeTimeout.
     */
    public       boolean resuming;

    @WorkerThread
    public ApiClientConnection(ConnectionManager connectionManager, ClientBuilder clientBuilder) {
        lastResult = null;
        manager = connectionManager;
        pendingCalls = new LinkedList<>();
        clientEntries = new HashMap<>();
        pendingCallbacks = new HashSet<>();
        // The handle runs on the manager's handler looper and reports back to this object.
        // clientListener is the same object under its listener type.
        clientHandle = clientBuilder.createClientHandle(ConnectionManager.getHandler(connectionManager).getLooper(), this);
        clientListener = clientHandle;
        apiSettings = clientBuilder.getApiSettings();
        stateHandle = new StateHandle();
        instanceId = clientBuilder.getInstanceId();
        // signInHelper stays null unless the client needs sign-in. connect and onConnectionFailed
        // check for it on the same condition.
        signInHelper = clientHandle.requiresSignIn() ? clientBuilder.createSignInHelper(ConnectionManager.getContext(connectionManager), ConnectionManager.getHandler(connectionManager)) : null;
    }

    public static ClientHandle clientHandleOf(ApiClientConnection connection) {
        return connection.clientHandle;
    }

    public static void dispatchResume(ApiClientConnection connection) {
        connection.beginResume();
    }

    public static void dispatchConnected(ApiClientConnection connection) {
        connection.handleConnected();
    }

    public final ClientHandle getClientHandle() {
        return clientHandle;
    }

    public final SignInClientEntry getSignInClientEntry() {
        return signInHelper == null ? null : signInHelper.getSignInClientEntry();
    }

    @WorkerThread
    public final void beginResume() {
        clearLastResult();
        resuming = true;
        stateHandle.reset();
        // Messages 9 and 11 fire after the retry and resume delays
        ConnectionManager.getHandler(manager).sendMessageDelayed(Message.obtain(ConnectionManager.getHandler(manager), 9, apiSettings), ConnectionManager.getRetryDelay(manager));
        ConnectionManager.getHandler(manager).sendMessageDelayed(Message.obtain(ConnectionManager.getHandler(manager), 11, apiSettings), ConnectionManager.getResumeDelay(manager));
        resetErrorState();
    }

    @WorkerThread
    public final void notifyPendingCallbacks(ConnectionResult result) {
        for (StatusListener listener : pendingCallbacks) {
            listener.onResult(apiSettings, result, result == ConnectionResult.RESULT_SUCCESS ? clientHandle.getEndpointName() : null);
        }
        pendingCallbacks.clear();
    }

    @WorkerThread
    public final void handleConnected() {
        clearLastResult();
        notifyPendingCallbacks(ConnectionResult.RESULT_SUCCESS);
        cancelResume();
        for (ClientEntry entry : clientEntries.values()) {
            try {
                entry.client.clearRegistration(clientListener, new TaskSource<Void>());
            } catch (DeadObjectException e) {
                onConnectionSuspended(CAUSE_SERVICE_DISCONNECTED);
                clientHandle.disconnect();
                break;
            } catch (RemoteException e) {}
        }
        // isConnected is re-checked each pass because runApiCall disconnects on a dead service.
        // Calls not yet run stay queued for the next connection.
        while (clientHandle.isConnected() && !this.pendingCalls.isEmpty()) {
            runApiCall(this.pendingCalls.remove());
        }
        scheduleKeepAlive();
    }

    @WorkerThread
    public final void disconnectAndFail(@NonNull ConnectionResult result) {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        clientHandle.disconnect();
        onConnectionFailed(result);
    }

    @WorkerThread
    public final void connect() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        if (!clientHandle.isConnected() && !clientHandle.isConnecting()) {
            if (clientHandle.requiresGooglePlayServices()) {
                clientHandle.getClientVersion();
                // Recheck availability unless the last check succeeded
                if (ConnectionManager.getErrorState(manager) != ConnectionResult.SUCCESS) {
                    ConnectionManager.getAvailability(manager);
                    int availability = ServiceAvailability.checkAvailability(ConnectionManager.getContext(manager), clientHandle.getClientVersion());
                    clientHandle.getClientVersion();
                    ConnectionManager.setErrorCode(manager, availability);
                    if (availability != ConnectionResult.SUCCESS) {
                        onConnectionFailed(new ConnectionResult(availability, null));
                        return;
                    }
                }
            }
            // The same attempt object goes to the sign-in helper before the client connects with
            // it.
            ConnectionAttempt attempt = new ConnectionAttempt(manager, clientHandle, apiSettings);
            if (clientHandle.requiresSignIn()) {
                signInHelper.startSignIn(attempt);
            }
            clientHandle.connect(attempt);
        }
    }
    public final boolean isClientConnected() {
        return clientHandle.isConnected();
    }

    @WorkerThread
    public final void enqueueCall(ApiCall call) {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        if (clientHandle.isConnected()) {
            runApiCall(call);
            scheduleKeepAlive();
            return;
        }
        pendingCalls.add(call);
        if (lastResult == null || !lastResult.hasResolution()) {
            connect();
        } else {
            onConnectionFailed(lastResult);
        }
    }

    @WorkerThread
    public final void runApiCall(ApiCall call) {
        call.prepare(stateHandle, requiresSignIn());
        try {
            call.execute(this);
        } catch (DeadObjectException ex) {
            onConnectionSuspended(CAUSE_SERVICE_DISCONNECTED);
            clientHandle.disconnect();
        }
    }

    public final boolean requiresSignIn() {
        return clientHandle.requiresSignIn();
    }

    @WorkerThread
    public final void addStatusListener(StatusListener listener) {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        pendingCallbacks.add(listener);
    }

    public final Map<ApiKey<?>, ClientEntry> getClientEntries() {
        return clientEntries;
    }

    @WorkerThread
    public final void resumeIfNeeded() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        if (resuming) {
            connect();
        }
    }

    public final void resetErrorState() {
        ConnectionManager.setErrorCode(manager, -1);
    }

    public final int getInstanceId() {
        return instanceId;
    }

    @WorkerThread
    public final void disconnectAll() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        failPendingCalls(ConnectionManager.DISCONNECTED_STATUS);
        stateHandle.clear();
        for (ApiKey key : clientEntries.keySet().toArray(new ApiKey[clientEntries.size()])) {
            enqueueCall(new RemoveKeyTask(key, new TaskSource<>()));
        }
        // Listeners get SIGN_IN_REQUIRED, and sign-out happens only while connected.
        notifyPendingCallbacks(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
        if (clientHandle.isConnected()) {
            clientHandle.signOut(new CleanupTask(this));
        }
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        if (Looper.myLooper() == ConnectionManager.getHandler(manager).getLooper()) {
            handleConnected();
        } else {
            ConnectionManager.getHandler(manager).post(new ConnectedTask(this));
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (Looper.myLooper() == ConnectionManager.getHandler(manager).getLooper()) {
            beginResume();
        } else {
            ConnectionManager.getHandler(manager).post(new BeginResumeTask(this));
        }
    }

    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        if (signInHelper != null) {
            signInHelper.stopSignIn();
        }
        clearLastResult();
        resetErrorState();
        notifyPendingCallbacks(result);
        if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
            failPendingCalls(ConnectionManager.getAbortStatus());
        } else if (pendingCalls.isEmpty()) {
            lastResult = result;
        } else {
            // The lock is held only while the manager's pending sign-in and its API set are read
            // and handed the result.
            synchronized (ConnectionManager.getLock()) {
                if (!(ConnectionManager.getPendingSignIn(manager) == null || !ConnectionManager.getPendingApiKeys(manager).contains(apiSettings))) {
                    ConnectionManager.getPendingSignIn(manager).onSessionResult(result, instanceId);
                    return;
                }
            }
            if (!manager.tryResolveError(result, instanceId)) {
                if (result.getErrorCode() == ConnectionResult.SERVICE_UPDATING) {
                    resuming = true;
                }
                if (resuming) {
                    ConnectionManager.getHandler(manager).sendMessageDelayed(Message.obtain(ConnectionManager.getHandler(manager), 9, apiSettings), ConnectionManager.getRetryDelay(manager));
                    return;
                }
                failPendingCalls(new Status(CommonStatusCodes.API_NOT_CONNECTED, "API: " + apiSettings.getApiName() + " is not available on this device."));
            }
        }
    }

    @Override
    public final void onSessionResult(ConnectionResult result, ApiClient<?> api, boolean flag) {
        if (Looper.myLooper() == ConnectionManager.getHandler(manager).getLooper()) {
            onConnectionFailed(result);
        } else {
            ConnectionManager.getHandler(manager).post(new ResultTask(this, result));
        }
    }

    @WorkerThread
    public final void disconnectIfIdle() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        // Acts only while connected with no client entries. An idle state handle disconnects;
        // calls in flight keep the connection and reschedule the keep-alive.
        if (clientHandle.isConnected() && clientEntries.size() == 0) {
            if (stateHandle.isIdle()) {
                clientHandle.disconnect();
            } else {
                scheduleKeepAlive();
            }
        }
    }

    public final void scheduleKeepAlive() {
        // Removing before sending keeps at most one message 12 pending for this apiSettings, so
        // each call restarts the keep-alive delay.
        ConnectionManager.getHandler(manager).removeMessages(12, apiSettings);
        ConnectionManager.getHandler(manager).sendMessageDelayed(ConnectionManager.getHandler(manager).obtainMessage(12, apiSettings), ConnectionManager.getKeepAliveDelay(manager));
    }

    @WorkerThread
    public final void onResumeTimeout() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        // Does nothing if the resume already ended. Pending calls fail with INTERNAL_ERROR, with
        // a separate message when Play services reports SERVICE_UPDATING.
        if (resuming) {
            cancelResume();
            failPendingCalls(ConnectionManager.getAvailability(manager).getErrorCode(ConnectionManager.getContext(manager)) == ConnectionResult.SERVICE_UPDATING ? new Status(CommonStatusCodes.INTERNAL_ERROR, "Connection timed out while waiting for Google Play services update to complete.") : new Status(CommonStatusCodes.INTERNAL_ERROR, "API failed to connect while resuming due to an unknown error."));
            clientHandle.disconnect();
        }
    }

    @WorkerThread
    public final void cancelResume() {
        // Timers are removed only while resuming, so calling this outside a resume changes
        // nothing.
        if (resuming) {
            ConnectionManager.getHandler(manager).removeMessages(11, apiSettings);
            ConnectionManager.getHandler(manager).removeMessages(9, apiSettings);
            resuming = false;
        }
    }

    @WorkerThread
    public final void failPendingCalls(Status status) {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        for (ApiCall call : pendingCalls) {
            call.fail(status);
        }
        pendingCalls.clear();
    }

    @WorkerThread
    public final void clearLastResult() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        lastResult = null;
    }

    @WorkerThread
    public final ConnectionResult getLastResult() {
        Preconditions.checkHandlerThread(ConnectionManager.getHandler(manager));
        return lastResult;
    }
}
