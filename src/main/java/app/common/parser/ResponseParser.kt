package app.common.parser

import com.google.gson.Gson

/**
 * Turns a JSON body into responseClass; a body that doesn't parse throws.
 */
class ResponseParser {
    fun <R> parse(json: String?, responseClass: Class<R>): R {
        return Gson().fromJson(json, responseClass)
    }
}
