/*
 * Robolectric tests showing that PushInitializer starts NotificationSdk only when both OneSignal
 * meta-data keys hold non-blank values. Each case writes the application's meta-data through the
 * shadow package manager, runs initialize, and reads the builder left in NotificationSdk.started.
 */
package app.affiliate.tracking.push

import android.app.Application
import app.notifications.NotificationSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushInitializerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun initializeWith(projectNumber: String, appId: String): NotificationSdk.Builder? {
        // Cleared first so that a start from an earlier case is not mistaken for one made by this
        // call.
        NotificationSdk.started = null
        // The mutable package info is what the context's package manager returns, so
        // PushInitializer reads these values as manifest meta-data.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData.apply {
            putString("onesignal_google_project_number", projectNumber)
            putString("onesignal_app_id", appId)
        }
        PushInitializer(context).initialize()
        return NotificationSdk.started
    }

    @Test
    fun bothKeysStartPushNotifications() {
        val started = initializeWith("123456", "app-id")!!
        assertEquals(NotificationSdk.DisplayOption.Notification, started.displayOption)
        assertTrue(started.enabled)
    }

    @Test
    fun blankOrMissingKeyStartsNothing() {
        // A whitespace-only app id counts as blank, and so does an empty project number.
        assertNull(initializeWith("123456", " "))
        assertNull(initializeWith("", "app-id"))
        // A missing meta-data bundle must neither throw nor start anything; started is already
        // null from the previous initializeWith.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData = null
        PushInitializer(context).initialize()
        assertNull(NotificationSdk.started)
    }
}
