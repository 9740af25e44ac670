/*
 * Builds an affiliate landing URL by adding query parameters to a stored base URL: a uniqueness
 * flag, this app's package name, a traffic source, an installed incentive app, and Facebook sub-id
 * values. prepare() fills the five private parameter strings from AppPrefs and PackageManager
 * lookups. buildUrl() must run after prepare(), or it adds only the separators. The installed-app
 * checks call getPackageInfo for each entry of motiveAppPackages.
 */
package app.affiliate.tracking

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.affiliate.tracking.device.AppPrefs
import app.affiliate.tracking.sources.AffiliateDeepLinkHandler

internal class AffiliateTracker(private val appContext: Context) {
    private val preferences = AppPrefs(appContext)

    private var uniqueParam = ""
    private var appIdParam = ""
    private var trafficParam = ""
    private var motiveParam = ""
    private var facebookParams = ""

    val motiveAppPackages = arrayOf(
        "com.advert.mobileearnings.app",
        "com.newapp.mobileearnings.user",
        "ru.appbonus.android",
        "ru.tapmoney.app",
        "com.targetcoins.android",
        "big.prostoapp.android",
        "big.cash.mobile.earn",
        "pro.uptop",
        "com.telemoney",
        "ru.sometrack"
    )

    /**
     * A URL counts as valid only when it is non-blank and does not begin with "content".
     */
    fun hasValidUrl() = preferences.advertUrl.let { it.isNotBlank() && !it.startsWith("content") }

    fun prepare(): AffiliateTracker {
        buildUniqueParam()
        buildAppIdParam()
        detectTrafficSource()
        detectMotive()
        buildFacebookParams()
        return this
    }

    fun buildUrl(): String {
        return StringBuilder(preferences.advertUrl).apply {
            appendIf("?") { !contains('?') }
            appendIf("&") { last() != '&' && last() != '?' }
            appendIf(uniqueParam) { !uniqueParam.isBlank() }
            appendIf("&$appIdParam") { !appIdParam.isBlank() }
            appendIf("&$trafficParam") { !trafficParam.isBlank() }
            appendIf("&$motiveParam") { !motiveParam.isBlank() }
            appendIf("&$facebookParams") { !facebookParams.isBlank() }
        }.toString()
    }

    /**
     * We use PackageManager#getPackageInfo because we're going to check installed programs
     * */
    private fun findPackageInfo(packageName: String): PackageInfo? {
        // A NameNotFoundException becomes null, so callers treat null as "not installed".
        return try {
            appContext.packageManager.getPackageInfo(packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun StringBuilder.appendIf(value: String, predicate: () -> Boolean) {
        if (predicate()) append(value)
    }

    private fun buildUniqueParam() {
        uniqueParam = "uniq=" + if (preferences.unique) "Unique" else "Non-Unique"
    }

    private fun buildAppIdParam() {
        // If applicationContext throws, the package name comes from the given context.
        val appId = try {
            appContext.applicationContext.packageName
        } catch (_: Exception) {
            appContext.packageName
        }

        appIdParam = "app_id=$appId"
    }

    private fun detectMotive() {
        // Only the first installed package in array order is reported. If none is found,
        // motiveParam keeps its earlier value.
        motiveAppPackages.firstOrNull { findPackageInfo(it) != null }?.let { motiveParam = "motive=$it" }
    }

    private fun detectTrafficSource() {
        // Any non-blank deep-link value decides on its own: appLinkHost gives Facebook, and any
        // other value leaves trafficParam unset. Only a blank value leads to the installed-app
        // check.
        if (preferences.appLinkTraffic.isNotBlank()) {
            if (preferences.appLinkTraffic == AffiliateDeepLinkHandler.appLinkHost) trafficParam = "traffic=Facebook"
        } else {
            if (motiveAppPackages.any { findPackageInfo(it) != null }) trafficParam = "traffic=Motive"
        }
    }

    private fun buildFacebookParams() {
        val traffic = preferences.appLinkTraffic
        if (traffic.isNotBlank() && traffic == AffiliateDeepLinkHandler.appLinkHost) {
            val aff = preferences.affId
            val subId = preferences.subId
            val subId1 = preferences.subId1
            val subId2 = preferences.getSubId2()
            val subId3 = preferences.subId3

            // aff_id is always written, even when affId is blank, which gives "aff_id=".
            facebookParams = StringBuilder("aff_id=$aff").apply {
                appendIf("&sub_id=$subId") { !subId.isBlank() }
                appendIf("&sub_id1=$subId1") { !subId1.isBlank() }
                appendIf("&sub_id2=$subId2") { !subId2.isBlank() }
                appendIf("&sub_id3=$subId3") { !subId3.isBlank() }
            }.toString()
        }
    }
}
