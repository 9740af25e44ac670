package app.ui.data.model

import app.ui.data.model.response.MessagesResponse
import app.ui.data.model.response.ReviewsResponse
import okhttp3.OkHttpClient

class RemoteFetcher {

    @JvmField
    val client = OkHttpClient()

    fun fetchModel(url: String, callback: ModelCallback) {
        HttpRequester<ReviewsResponse>(client).get(url, ReviewsResponse::class.java, callback)
    }

    fun fetchRaw(url: String, callback: RawCallback) {
        HttpRequester<MessagesResponse>(client).get(url, MessagesResponse::class.java, callback)
    }

    /**
     * These interfaces fix the response type, so callers need no generic argument.
     */
    interface ModelCallback : HttpRequester.ResponseCallback<ReviewsResponse>

    interface RawCallback : HttpRequester.ResponseCallback<MessagesResponse>
}
