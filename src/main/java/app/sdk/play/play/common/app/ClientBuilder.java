package app.sdk.play.play.common.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.sdk.play.play.common.app.api.ClientHandle;
import app.sdk.play.play.common.app.api.ClientOptions;
import app.sdk.play.play.common.app.connection.ApiClientConnection;
import app.sdk.play.play.common.app.connection.ApiSettings;
import app.sdk.play.play.common.app.connection.SignInHelper;

/**
 * One API as its caller defines it: how its client and sign-in helper are made.
 */
public interface ClientBuilder<O extends ClientOptions> {
    ClientHandle createClientHandle(Looper looper, ApiClientConnection<O> connection);

    ApiSettings<O> getApiSettings();

    int getInstanceId();

    SignInHelper createSignInHelper(Context context, Handler handler);
}
