/*
 * Robolectric tests of AdvSdk.showDialog against a MockWebServer whose URL is stored in AppPrefs
 * as the reviews or messages URL. They check the popup's texts, the review row's visibility, the
 * clipboard and toast, and the ACTION_VIEW link the button opens, and that failed or message-less
 * answers show nothing. A last test checks HttpRequester's callbacks directly.
 */
package app.rating.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.affiliate.tracking.IdRes
import app.affiliate.tracking.StringRes
import app.affiliate.tracking.device.AppPrefs
import app.ui.data.model.HttpRequester
import app.ui.data.model.response.MessagesResponse
import com.renralin.AdvSdk
import com.sportapp3.awaitUntil
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    /**
     * A fully set-up activity, so that dialogs, toasts and started activities can be observed
     * through its shadows.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = AppPrefs(activity)
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Each call queues one answer. The server hands answers out in request order, and every call
     * returns the same /popup URL, so a second serve feeds the next fetch without changing the
     * stored URL.
     */
    private fun serve(body: String, code: Int = 200): String {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return server.url("/popup").toString()
    }

    /**
     * The fetch answers off the main thread and the dialog is posted to the main looper, so this
     * waits for a dialog to appear; the reset ensures it is this call's dialog.
     */
    private fun showDialog(): Dialog {
        ShadowDialog.reset()
        AdvSdk(activity).showDialog(0)
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A click must start an ACTION_VIEW intent and dismiss the popup; the intent's data URI is
     * returned for checking.
     */
    private fun openedByButton(dialog: Dialog): String {
        dialog.findViewById<View>(IdRes.market_popup_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertFalse(dialog.isShowing)
        return intent.dataString!!
    }

    @Test
    fun reviewsUrlShowsReviewPopup() {
        // Setting the reviews URL takes the reviews branch: the first message and first review
        // appear in the popup.
        prefs.reviewsUrl = serve("""{"reviews":["Great app"],"packages":["com.x"],"messages":["Rate us"],"link":"market://details?id=com.x"}""")
        val dialog = showDialog()
        assertEquals("Rate us", dialog.text(IdRes.market_popup_message_view))
        assertEquals("Great app", dialog.text(IdRes.review_text_view))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(IdRes.popup_review_layout).visibility)

        // A tap on the review text copies it to the clipboard and shows the review_copied_to_bufer
        // toast.
        dialog.findViewById<View>(IdRes.review_text_view).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Great app", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(StringRes.review_copied_to_bufer), ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=com.x", openedByButton(dialog))
    }

    @Test
    fun messagesUrlShowsMessagePopupOpeningItsLink() {
        prefs.messagesUrl = serve("""{"packages":["com.x"],"messages":["Hello"],"link":"https://example.test/page"}""")
        val dialog = showDialog()
        assertEquals("Hello", dialog.text(IdRes.market_popup_message_view))
        // The message popup hides the review row.
        assertEquals(View.GONE, dialog.findViewById<View>(IdRes.popup_review_layout).visibility)
        assertEquals("https://example.test/page", openedByButton(dialog))

        // With no packages, a Play Store web link is opened as the market URI for the same id,
        // com.y.
        serve("""{"messages":["Hello"],"link":"https://play.google.com/store/apps/details?id=com.y"}""")
        assertEquals("market://details?id=com.y", openedByButton(showDialog()))
    }

    @Test
    fun failedOrEmptyAnswersShowNoDialog() {
        // Three fetches: a 500 answer, then with the reviews URL blanked the messages URL serves
        // truncated JSON, then JSON with no messages. None of them may post a dialog.
        prefs.reviewsUrl = serve("", 500)
        AdvSdk(activity).showDialog(0)
        prefs.reviewsUrl = ""
        prefs.messagesUrl = serve("{\"messages\": [")
        AdvSdk(activity).showDialog(0)
        serve("""{"packages":["com.x"],"link":"https://example.test/page"}""")
        AdvSdk(activity).showDialog(0)
        // Waits until the server has received all three requests, then repeatedly idles the main
        // looper so that any dialog posted late would show before the null check.
        repeat(3) { server.takeRequest(5, TimeUnit.SECONDS) }
        repeat(10) {
            Thread.sleep(50)
            shadowOf(activity.mainLooper).idle()
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun httpRequesterReportsOnlyHttpAnswers() {
        // A blocking queue, because callbacks arrive on OkHttp's threads.
        val results = LinkedBlockingQueue<String>()
        val callback = object : HttpRequester.ResponseCallback<MessagesResponse> {
            override fun onSuccess(data: MessagesResponse) {
                results.add("success")
            }

            override fun onError(error: Throwable) {
                results.add(error.message!!)
            }
        }
        val requester = HttpRequester<MessagesResponse>(OkHttpClient())
        // Per the assertions, the ftp URL puts nothing in results, while the 404 reports an error
        // whose message starts with "Unexpected code".
        requester.get("ftp://example.test/popup", MessagesResponse::class.java, callback)
        requester.get(serve("", 404), MessagesResponse::class.java, callback)
        assertTrue(results.poll(5, TimeUnit.SECONDS)!!.startsWith("Unexpected code"))
        assertTrue(results.isEmpty())
    }
}
