package app.affiliate.tracking.push

import android.content.Context
import android.content.pm.PackageManager
import app.notifications.NotificationSdk

class PushInitializer(
    private val context: Context
) {

    fun initialize() {
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )

        val metaData = appInfo.metaData
        // Both values only decide whether push starts; neither is passed to the builder. With no
        // meta-data at all, both are null and push stays off.
        val projectNumber = metaData?.getString("onesignal_google_project_number")
        val appId = metaData?.getString("onesignal_app_id")

        // Push notifications are only started when both keys are configured
        if (!projectNumber.isNullOrBlank() && !appId.isNullOrBlank()) {
            // Initialisation runs on every call that finds both keys set.
            val builder = NotificationSdk.builder(context)
            builder.setDisplayOption(NotificationSdk.DisplayOption.Notification)
            builder.setEnabled(true)
            builder.init()
        }
    }
}
