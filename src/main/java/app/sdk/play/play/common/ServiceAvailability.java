package app.sdk.play.play.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

/**
 * Tells whether the Play services package is installed at the version a client needs.
 */
public final class ServiceAvailability {
    public static final String PACKAGE_NAME = "com.google.android.gms";

    /**
     * 0 when Play services is installed at clientVersion or newer; SERVICE_MISSING when it is not
     * installed, SERVICE_VERSION_UPDATE_REQUIRED when it is older.
     */
    @SuppressWarnings("deprecation")
    public static int checkAvailability(Context context, int clientVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        return info.versionCode >= clientVersion ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * The availability of Play services at any version.
     */
    public int getErrorCode(Context context) {
        return checkAvailability(context, 0);
    }
}
