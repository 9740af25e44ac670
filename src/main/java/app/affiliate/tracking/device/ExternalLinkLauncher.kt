/*
 * Opens links outside the app through ACTION_VIEW intents. openLink asks extractAppId for a
 * package id and sends any non-empty id to openPlayStore, which tries the market scheme and falls
 * back to the Play web page. Every other value goes to openUrl.
 */
package app.affiliate.tracking.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.regex.Pattern

class ExternalLinkLauncher(@JvmField val context: Context) {

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets startActivity work from a non-Activity context such as the application
        // context; no ActivityNotFoundException is caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    fun openLink(url: String) {
        val appId = extractAppId(url)
        // A bare value like "com.example.app" comes back unchanged, so it is sent to the Play
        // Store; an empty url gives "" and reaches openUrl.
        if (appId.isNotEmpty()) {
            openPlayStore(appId)
        } else {
            openUrl(url)
        }
    }

    // Returns the package id of a market or Play Store link; a value without http scheme
    // that is no market link is returned unchanged, other web links give "".
    fun extractAppId(url: String): String {
        var id: String? = url
        val isWebUrl = url.contains("http://") || url.contains("https://")
        if (!isWebUrl || url.contains("play.google.com")) {
            val isMarketUrl = url.contains("market://")
            if (isWebUrl || isMarketUrl) {
                if (url.contains("details?id=") || isMarketUrl) {
                    val pattern = Pattern.compile("details\\?id=(.+)")
                    val matcher = pattern.matcher(url)
                    if (matcher.find()) {
                        id = matcher.group(1)
                    } else {
                        id = null
                    }
                } else {
                    id = null
                }
            }
            if (id != null) {
                return id
            }
        }
        return ""
    }

    fun openPlayStore(appId: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
