/*
 * Routes each ApiCall to the connection for its API and runs all connection work on one handler.
 * Connections live in a map keyed by ApiSettings and are created lazily on the handler thread by
 * execute. Delayed messages carry the ApiSettings in msg.obj, and handleMessage uses it to find
 * the connection. The static accessors let the other classes in this package read the manager's
 * delays, handler, context and Play services state. The pending sign-in pair is written under a
 * lock that is shared by every manager.
 */
package app.sdk.play.play.common.app.connection;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.sdk.play.play.common.ServiceAvailability;
import app.sdk.play.play.common.app.ClientBuilder;
import app.sdk.play.play.signin.SignInClientEntry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the API connections run under: one handler, on the looper it is given, that runs every
 * connection's work and its delayed messages 9 (retry), 11 (resume timeout) and 12 (keep-alive).
 */
public final class ConnectionManager implements Handler.Callback {
    /**
     * Public because StateHandle.clear fails in-flight calls with it. ABORT_STATUS uses the same
     * SIGN_IN_REQUIRED code and reaches callers only through getAbortStatus.
     */
    public static final Status DISCONNECTED_STATUS = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The connection was closed before the call ran.");
    private static final Status ABORT_STATUS       = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-in is required before this call can run.");
    /**
     * Static, so every manager shares it: it guards pendingSignIn and pendingApiKeys together, and
     * getLock hands it to readers so they see a matching pair.
     */
    private static final Object lock               = new Object();

    private final Context                                     context;
    private final Handler                                     handler;
    /**
     * Delays are in milliseconds. The tests show a SERVICE_UPDATING failure reconnecting 5 s
     * later, a waiting call failing at 120 s, and an idle client dropped after 10 s.
     */
    private final long                                        retryDelay     = 5000;
    private final long                                        resumeDelay    = 120000;
    private final long                                        keepAliveDelay = 10000;
    private final ServiceAvailability                         availability   = new ServiceAvailability();
    /**
     * A concurrent map because getConnection is reached from ConnectionAttempt.onComplete on any
     * thread, while puts happen on the handler. ApiSettings does not override equals, so lookups
     * match by instance: a builder must return the same ApiSettings object every time.
     */
    private final Map<ApiSettings<?>, ApiClientConnection<?>> connections    = new ConcurrentHashMap<>();
    // -1 until Play services was checked; 0 when the last check passed.
    private       int                                         errorCode      = -1;
    /**
     * Written by setPendingSignIn under lock; read through the static getters.
     */
    private       SignInClientEntry                           pendingSignIn;
    private       Set<ApiSettings<?>>                         pendingApiKeys;

    public ConnectionManager(Context context, Looper looper) {
        this.context = context;
        // Passing this as the callback sends plain messages (what 9, 11, 12) to handleMessage;
        // posted Runnables run directly.
        this.handler = new Handler(looper, this);
    }

    /**
     * Runs call through the API that builder defines, on the handler, creating that API's
     * connection the first time.
     */
    public void execute(final ClientBuilder<?> builder, final ApiCall call) {
        // Posting keeps the map write and enqueueCall on the handler thread whatever thread calls
        // execute, and calls for one API are enqueued in the order they were posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If a builder returned a new ApiSettings on each call, each call would miss here
                // and get a fresh connection.
                ApiClientConnection<?> connection = connections.get(builder.getApiSettings());
                if (connection == null) {
                    connection = new ApiClientConnection<>(ConnectionManager.this, builder);
                    connections.put(builder.getApiSettings(), connection);
                }
                connection.enqueueCall(call);
            }
        });
    }

    public ApiClientConnection<?> getConnection(ApiSettings<?> apiSettings) {
        return connections.get(apiSettings);
    }

    /**
     * A sign-in session that takes the results of the APIs in apiKeys while it waits.
     */
    public void setPendingSignIn(SignInClientEntry session, Set<ApiSettings<?>> apiKeys) {
        synchronized (lock) {
            pendingSignIn = session;
            pendingApiKeys = apiKeys;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be the ApiSettings key; a message for an API with no connection, or with an
        // unknown what, is reported as unhandled by returning false.
        ApiClientConnection<?> connection = connections.get(msg.obj);
        if (connection == null) {
            return false;
        }
        switch (msg.what) {
            case 9:
                connection.resumeIfNeeded();
                return true;
            case 11:
                connection.onResumeTimeout();
                return true;
            case 12:
                connection.disconnectIfIdle();
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts the result's resolution when it has one.
     */
    public boolean tryResolveError(ConnectionResult result, int instanceId) {
        // Returns true only when a resolution intent exists and was sent; a cancelled
        // PendingIntent counts as not resolved.
        if (!result.hasResolution()) {
            return false;
        }
        try {
            result.getResolution().send();
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    /**
     * Package-level access to private state, so that connection classes do not hold their own
     * copies of the delays, handler or error code.
     */
    public static Handler getHandler(ConnectionManager manager) {
        return manager.handler;
    }

    public static Context getContext(ConnectionManager manager) {
        return manager.context;
    }

    public static long getRetryDelay(ConnectionManager manager) {
        return manager.retryDelay;
    }

    public static long getResumeDelay(ConnectionManager manager) {
        return manager.resumeDelay;
    }

    public static long getKeepAliveDelay(ConnectionManager manager) {
        return manager.keepAliveDelay;
    }

    /**
     * -1 means Play services has not been checked yet, and 0 means the last check passed.
     */
    public static int getErrorState(ConnectionManager manager) {
        return manager.errorCode;
    }

    public static void setErrorCode(ConnectionManager manager, int errorCode) {
        manager.errorCode = errorCode;
    }

    public static ServiceAvailability getAvailability(ConnectionManager manager) {
        return manager.availability;
    }

    public static Object getLock() {
        return lock;
    }

    public static SignInClientEntry getPendingSignIn(ConnectionManager manager) {
        return manager.pendingSignIn;
    }

    public static Set<ApiSettings<?>> getPendingApiKeys(ConnectionManager manager) {
        return manager.pendingApiKeys;
    }

    public static Status getAbortStatus() {
        return ABORT_STATUS;
    }
}
