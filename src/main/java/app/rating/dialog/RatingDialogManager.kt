package app.rating.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.affiliate.tracking.device.AppPrefs
import app.review.model.MessageContent
import app.review.model.ReviewContent
import app.ui.data.model.RemoteFetcher
import app.ui.data.model.response.MessagesResponse
import app.ui.data.model.response.ReviewsResponse

/**
 * Fetches the stored reviews URL, or else the messages URL, and shows its popup delayMillis after
 * the answer. A failed fetch, or an answer with no message, shows nothing.
 */
class RatingDialogManager(private val context: Context) {
    private val preferences = AppPrefs(context)

    fun showDialog(delayMillis: Long) {
        val reviewsUrl = preferences.reviewsUrl
        val messagesUrl = preferences.messagesUrl
        when {
            reviewsUrl.isNotBlank() -> RemoteFetcher().fetchReviews(reviewsUrl, object : RemoteFetcher.ReviewsCallback {
                override fun onSuccess(data: ReviewsResponse) {
                    val message = data.messages?.firstOrNull() ?: return
                    val info = ReviewContent(
                        message,
                        data.reviews?.firstOrNull() ?: "",
                        data.packages?.firstOrNull() ?: "",
                        data.link ?: ""
                    )
                    showLater(delayMillis) { ReviewPopup(context).apply { this.info = info }.createDialog()?.show() }
                }

                override fun onError(error: Throwable) {}
            })
            messagesUrl.isNotBlank() -> RemoteFetcher().fetchMessages(messagesUrl, object : RemoteFetcher.MessagesCallback {
                override fun onSuccess(data: MessagesResponse) {
                    val message = data.messages?.firstOrNull() ?: return
                    val info = MessageContent(message, data.packages?.firstOrNull() ?: "", data.link ?: "")
                    showLater(delayMillis) { MessagePopup(context).apply { this.info = info }.createDialog()?.show() }
                }

                override fun onError(error: Throwable) {}
            })
        }
    }

    // The answer arrives on OkHttp's thread; dialogs are made and shown on the main thread.
    private fun showLater(delayMillis: Long, show: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(show, delayMillis)
    }
}
