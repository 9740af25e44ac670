/*
 * Fetches reviews and messages over one OkHttpClient per RemoteFetcher. It creates a fresh
 * HttpRequester for each call, and the two typed callback interfaces fix its response type.
 */
package app.ui.data.model

import app.ui.data.model.response.MessagesResponse
import app.ui.data.model.response.ReviewsResponse
import okhttp3.OkHttpClient

class RemoteFetcher {

    /**
     * Every request from this instance shares this client and its connection pool.
     */
    @JvmField
    val client = OkHttpClient()

    fun fetchReviews(url: String, callback: ReviewsCallback) {
        HttpRequester<ReviewsResponse>(client).get(url, ReviewsResponse::class.java, callback)
    }

    fun fetchMessages(url: String, callback: MessagesCallback) {
        HttpRequester<MessagesResponse>(client).get(url, MessagesResponse::class.java, callback)
    }

    interface ReviewsCallback : HttpRequester.ResponseCallback<ReviewsResponse>

    interface MessagesCallback : HttpRequester.ResponseCallback<MessagesResponse>
}
