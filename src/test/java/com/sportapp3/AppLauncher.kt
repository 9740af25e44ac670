/*
 * Plays the host app's part of the start by hand. It takes an optional referrer and a landing URL
 * from system properties, then calls AdvSdk.start and builds AdvActivity from the intent that
 * start records. Finally it prints whether the activity finished or which URL its WebView loaded.
 */
package com.sportapp3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.renralin.AdvSdk
import com.renralin.view.AdvActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host app's part of the start, under Robolectric; the normal test run skips it (see README):
 * mvn -q test -Dtest=AppLauncher -Durl=... [-Dreferrer=...]
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The broadcast is sent only when -Dreferrer is set and non-empty. The looper is then
        // idled so the referrer is handled before start() runs.
        System.getProperty("referrer").orEmpty().takeIf { it.isNotEmpty() }?.let {
            host.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", it))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A missing -Durl becomes an empty string, which leads to the finished branch below, as
        // startLoadsTrackingUrlOrFinishes shows.
        AdvSdk(host).start(System.getProperty("url").orEmpty())
        val activity = Robolectric.buildActivity(AdvActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        if (activity.isFinishing) {
            println("AdvActivity finished")
        } else {
            println("WebView loads " + shadowOf(webViewOf(activity)).lastLoadedUrl)
        }
    }
}
