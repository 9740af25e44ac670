package app.affiliate.tracking

import android.net.Uri
import android.util.Log

/**
 * Reads tracking options from query parameters of absolute http or https links; other input yields
 * an empty string or false.
 */
class DeepLinkParser {
    /**
     * Returns the input unchanged.
     */
    fun normalizeLink(link: String): String {
        return link
    }

    fun getPopupUrl(link: String): String {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            val uri = Uri.parse(link)
            val popupUrl = uri.getQueryParameter(popupKey)
            if (popupUrl != null && popupUrl.isNotBlank() && (popupUrl.startsWith("http://") || popupUrl.startsWith("https://"))) {
                return popupUrl
            }
        }
        return ""
    }

    /**
     * Same checks as getPopupUrl, using popupReviewKey.
     */
    fun getPopupReviewUrl(link: String): String {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            val uri = Uri.parse(link)
            val popupUrl = uri.getQueryParameter(popupReviewKey)
            if (popupUrl != null && popupUrl.isNotBlank() && (popupUrl.startsWith("http://") || popupUrl.startsWith("https://"))) {
                return popupUrl
            }
        }
        return ""
    }

    /**
     * Only the parameter name must be present, so "?content=" with no value counts.
     */
    fun hasContentParam(link: String): Boolean {
        try {
            if (link.startsWith("http://") || link.startsWith("https://")) {
                val uri = Uri.parse(link)
                val queryParameterNames = uri.queryParameterNames
                return queryParameterNames.contains(contentKey)
            }
        } catch (ex: Exception) {
            Log.e(logTag, ex.message ?: "Something went wrong")
        }
        return link.startsWith(contentKey)
    }

    fun hasFixParam(link: String): Boolean {
        try {
            if (link.startsWith("http://") || link.startsWith("https://")) {
                val uri = Uri.parse(link)
                val queryParameterNames = uri.queryParameterNames
                return queryParameterNames.contains(fixKey)
            }
        } catch (ex: Exception) {
            Log.e(logTag, ex.message ?: "Something went wrong")
        }
        // Unlike hasContentParam, non-http links never match.
        return false
    }

    companion object {
        val logTag: String = DeepLinkParser::class.java.simpleName

        /**
         * These keys are mutable and shared by all instances, so reassigning one changes parsing
         * everywhere.
         */
        var fixKey: String = "fix"
        var contentKey: String = "content"
        var popupKey: String = "popup"
        var popupReviewKey: String = "popup_review"
    }
}
