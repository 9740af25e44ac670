/*
 * Runs an asynchronous OkHttp GET and hands the result to a ResponseCallback. A 2xx body is read
 * as text and parsed into responseClass. Transport failures, other statuses and parse exceptions
 * all arrive through onError.
 */
package app.ui.data.model

import app.common.parser.ResponseParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HttpRequester<R>(@JvmField val client: OkHttpClient) {

    fun get(url: String, responseClass: Class<R>, callback: ResponseCallback<R>) {
        // Any other scheme returns without a request or a callback, so the caller hears nothing.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            val request = Request.Builder().url(url).build()
            client.newCall(request).enqueue(object : Callback {
                // Callbacks of an enqueued call run on OkHttp's worker threads, not on the
                // caller's thread.
                override fun onFailure(call: Call, e: IOException) {
                    val message = e.message ?: "Error request $url"
                    callback.onError(Throwable(message))
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        try {
                            val parser = ResponseParser()
                            val body = response.body
                            // string() reads the whole body and closes it. Because onSuccess runs
                            // inside the try, an exception thrown by the callback itself is also
                            // reported through onError.
                            callback.onSuccess(parser.parse(body?.string(), responseClass))
                        } catch (e: Exception) {
                            callback.onError(Throwable(e.message))
                        }
                    } else {
                        // Non-2xx statuses report the Response's text form; the unread body is closed.
                        response.close()
                        callback.onError(Throwable("Unexpected code $response"))
                    }
                }
            })
        }
    }

    interface ResponseCallback<R> {
        fun onSuccess(data: R)
        fun onError(error: Throwable)
    }
}
