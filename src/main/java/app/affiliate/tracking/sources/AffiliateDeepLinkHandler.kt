package app.affiliate.tracking.sources

import android.content.Context
import android.net.Uri
import app.affiliate.tracking.device.AppPrefs

class AffiliateDeepLinkHandler(context: Context) {
    private val prefs = AppPrefs(context)

    fun handleDeepLink(data : Uri) {
        if (data.scheme == trafficScheme) {
            if (data.host == appLinkHost) {
                prefs.setAppLinkTraffic(appLinkHost)
                data.getQueryParameter("aff_id")?.let { prefs.setAffId(it) }
                data.getQueryParameter("sub_id")?.let { prefs.setSubId(it) }
                data.getQueryParameter("sub_id1")?.let { prefs.setSubId1(it) }
                data.getQueryParameter("sub_id2")?.let { prefs.setSubId2(it) }
                data.getQueryParameter("sub_id3")?.let { prefs.setSubId3(it) }
            }
        }
    }
    companion object {
        /**
         * These are mutable and read on every call, so changing them changes which URIs match from
         * then on.
         */
        var trafficScheme: String = "traffic"
        var appLinkHost: String = "fb"
    }
}
