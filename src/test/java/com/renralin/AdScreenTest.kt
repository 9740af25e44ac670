/*
 * Robolectric tests of the ad screen flow. AdvSdk.start, called from a host activity, records an
 * intent, and launch() builds AdvActivity from it. The tests then read the WebView's shadow for
 * the last loaded URL and drive its WebViewClient callbacks by hand. Install referrers reach the
 * app by broadcasting the Play referrer action and idling the main looper, and the tests check
 * their effect through AppPrefs or the tracking URL. MockWebServer serves the popup JSON and is
 * shut down after each test.
 */
package com.renralin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.affiliate.tracking.IdRes
import app.affiliate.tracking.device.AppPrefs
import com.renralin.view.AdvActivity
import com.sportapp3.awaitUntil
import com.sportapp3.webViewOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdScreenTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = AppPrefs(host)
    private val tracking = "uniq=Unique&app_id=com.sportapp3"
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Returns the controller so tests can recreate the activity or change its configuration.
     * nextStartedActivity consumes the intent that start() recorded on the host.
     */
    private fun launch(url: String = "https://example.test/land"): ActivityController<AdvActivity> {
        AdvSdk(host).start(url)
        return Robolectric.buildActivity(AdvActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    private fun start(url: String = "https://example.test/land") = launch(url).get()

    private fun loaded(activity: Activity) = shadowOf(webViewOf(activity)).lastLoadedUrl

    private fun client(activity: Activity) = shadowOf(webViewOf(activity)).webViewClient

    private fun click(activity: Activity, url: String) = client(activity).shouldOverrideUrlLoading(webViewOf(activity), url)

    /**
     * Sends the Play install referrer action with a "referrer" extra, then idles the main looper
     * so receivers run before the test reads prefs.
     */
    private fun receive(referrer: String) {
        host.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer))
        shadowOf(host.mainLooper).idle()
    }

    @Test
    fun startLoadsTrackingUrlOrFinishes() {
        val first = start()
        assertEquals("https://example.test/land?$tracking", loaded(first))
        // Finishing a page once turns uniq from Unique to Non-Unique on the next start.
        client(first).onPageFinished(webViewOf(first), "https://example.test/land")
        assertEquals("https://example.test/land?uniq=Non-Unique&app_id=com.sportapp3", loaded(start()))

        // An empty URL makes AdvActivity finish at once with RESULT_OK.
        val empty = start("")
        assertTrue(empty.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(empty).resultCode)
    }

    @Test
    fun installedMotiveAppAddsMotiveTraffic() {
        // With the pro.uptop package installed, "&traffic=Motive&motive=pro.uptop" follows the
        // tracking query.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "pro.uptop" })
        assertEquals("https://example.test/land?$tracking&traffic=Motive&motive=pro.uptop", loaded(start()))
    }

    @Test
    fun facebookReferrerGoesIntoTrackingUrl() {
        // A referrer with a different scheme, or a host other than fb, stores nothing, so both
        // prefs stay empty.
        receive("other://fb?aff_id=1")
        receive("traffic://gg?aff_id=2")
        assertEquals("", prefs.appLinkTraffic + prefs.affId)

        // An fb referrer adds traffic=Facebook, then aff_id and each sub_id parameter in the order
        // received; the absent sub_id2 is left out.
        receive("traffic://fb?aff_id=7&sub_id=a&sub_id3=c")
        assertEquals("https://example.test/land?$tracking&traffic=Facebook&aff_id=7&sub_id=a&sub_id3=c", loaded(start()))
    }

    @Test
    fun fixLinkBecomesAdvertUrlAndContentLinkFinishes() {
        val activity = start()
        // A link with a fix parameter is stored as advertUrl unchanged. It is loaded with the
        // tracking query joined by "&", because the link already has a query.
        click(activity, "https://example.test/next?fix=1")
        assertEquals("https://example.test/next?fix=1", prefs.advertUrl)
        assertEquals("https://example.test/next?fix=1&$tracking", loaded(activity))

        prefs.messagesUrl = "https://example.test/m"
        // A content link is reported as handled. It clears both stored popup URLs and finishes the
        // activity with RESULT_OK.
        assertTrue(click(activity, "https://example.test/next?content=1"))
        assertEquals("", prefs.messagesUrl + prefs.reviewsUrl)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun popupLinksStoreTheirUrlAndOpenTheDialogTwoSecondsLater() {
        server.enqueue(MockResponse().setBody("""{"messages":["Hello"],"link":"https://example.test/page"}"""))
        val popup = server.url("/popup").toString()
        val activity = start()
        // The popup parameter carries the mock server URL. It is stored as messagesUrl, and the
        // link itself is loaded without the tracking query.
        val link = "https://example.test/next?popup=$popup"
        val clicked = SystemClock.uptimeMillis()
        assertTrue(click(activity, link))
        assertEquals(popup, prefs.messagesUrl)
        assertEquals(link, loaded(activity))
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        // awaitUntil advances the looper clock 20 ms per step, so the dialog can appear only after
        // about 100 steps; uptime therefore measures the delay.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 2000)
        assertEquals("Hello", ShadowDialog.getLatestDialog().findViewById<TextView>(IdRes.market_popup_message_view).text.toString())

        // A popup_review link stores its URL as reviewsUrl and clears messagesUrl.
        click(activity, "https://example.test/next?popup_review=$popup")
        assertEquals(popup, prefs.reviewsUrl)
        assertEquals("", prefs.messagesUrl)
    }

    @Test
    fun pageErrorShowsReloadButtonWhichReloads() {
        val activity = start()
        val web = webViewOf(activity)
        val layout = web.parent as ViewGroup
        // The layout's children are the WebView at 0, the reload button at 1, the error message at
        // 2 and the progress view at 3.
        val reload = layout.getChildAt(1)
        val message = layout.getChildAt(2)
        val client = client(activity)
        client.onPageStarted(web, "https://example.test/land", null)
        // An error on a URL other than the started page, here a content link, leaves all three
        // views hidden.
        client.onReceivedError(web, -2, "offline", "https://example.test/x?content=1")
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(web, reload, message).map { it.visibility })

        // An error on the started page, followed by its finish, hides the WebView and shows the
        // reload button and the message.
        client.onReceivedError(web, -2, "offline", "https://example.test/land")
        client.onPageFinished(web, "https://example.test/land")
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE), listOf(web, reload, message).map { it.visibility })

        // Reload calls WebView.reload once; a later start and finish without an error shows the
        // WebView again and hides both error views.
        reload.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
        client.onPageStarted(web, "https://example.test/land", null)
        client.onPageFinished(web, "https://example.test/land")
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(web, reload, message).map { it.visibility })
    }

    @Test
    fun backGoesBackInTheWebView() {
        val activity = start()
        // While the WebView can go back, back press calls goBack on it instead of closing the
        // screen.
        shadowOf(webViewOf(activity)).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webViewOf(activity)).goBackInvocations)
    }

    @Test
    fun recreatedScreenKeepsItsPageAndConfigChangeHidesProgress() {
        val controller = launch()
        // The recreated instance calls loadUrl on its WebView zero times, so lastLoadedUrl is
        // null.
        controller.recreate()
        assertNull(loaded(controller.get()))

        val progress = (webViewOf(controller.get()).parent as ViewGroup).getChildAt(3)
        controller.configurationChange(Configuration(host.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // After a landscape configuration change and one second of looper time, the progress view
        // at child 3 is invisible.
        shadowOf(host.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, progress.visibility)
    }
}
