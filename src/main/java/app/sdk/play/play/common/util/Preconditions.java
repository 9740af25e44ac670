package app.sdk.play.play.common.util;

import android.os.Handler;
import android.os.Looper;

public final class Preconditions {

    /**
     * Throws IllegalStateException when called off the thread of handler's looper.
     */
    public static void checkHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
