/*
 * Runs a WebView screen. It sets up settings, cookies and a reload button, and asks the Facebook
 * SDK for a deferred app link. Only after that lookup ends does it load the URL that
 * AffiliateTracker builds; if the tracker has no valid URL, the activity finishes with RESULT_OK.
 * Each link the user taps passes through ContentWebViewClient.handleUrl, which reads parameters
 * with DeepLinkParser and writes the advert, messages and reviews URLs and the unique flag into
 * AppPrefs. The page callbacks share the errorReceived and pageStarted flags to switch the
 * WebView, progress bar, error text and reload button. A back press first moves back through the
 * WebView history.
 */
package com.renralin.view.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.affiliate.tracking.AffiliateTracker
import app.affiliate.tracking.DeepLinkParser
import app.affiliate.tracking.device.AppPrefs
import app.affiliate.tracking.sources.AffiliateDeepLinkHandler
import app.tracking.view.layout.BackPressListener
import app.ui.view.layout.LoadCallback
import app.ui.view.layout.WebViewHolder
import com.facebook.applinks.AppLinkData
import kotlin.concurrent.thread

class WebController(
    private val activity: AppCompatActivity,
    private val advViewHolder: WebViewHolder,
    private val preferences: AppPrefs
) : BackPressListener {

    /**
     * Set by setDialogUrlCatchListener and called from handleUrl when a non-content link carries a
     * popup or review URL; while it is null, no one is told.
     */
    private var dialogUrlCatchListener: LoadCallback? = null
    /**
     * Set in onReceivedError and cleared in onPageFinished, so it only covers the load in
     * progress.
     */
    private var errorReceived = false
    /**
     * Set in onPageStarted and cleared in onPageFinished; together with errorReceived it decides
     * whether the WebView is shown.
     */
    private var pageStarted = false

    companion object {
        val TAG: String = WebController::class.java.simpleName
    }

    /**
     * Called when the tracker has no valid URL and when handleUrl reaches a content link.
     */
    fun finishWithResult() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun setupWebView() {
        configureWebSettings()

        with(advViewHolder.webView) {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webViewClient = createWebViewClient()
            webChromeClient = object : WebChromeClient() {}
            clearCache(true)
            clearHistory()
        }
    }

    fun flushCookies() {
        // CookieSyncManager.getInstance needs the createInstance call that setupCookies makes on
        // older devices.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }

    fun restoreWebState(savedInstanceState: Bundle?) {
        advViewHolder.webView.restoreState(savedInstanceState)
    }

    /**
     * prepare is called before buildUrl and hasValidUrl read the tracker. If a saved state bundle
     * is given, no URL is loaded here.
     */
    fun loadInitialUrl(savedInstanceState: Bundle?) {
        val tracker = AffiliateTracker(activity)
        tracker.prepare()

        val finalUrl = tracker.buildUrl()

        if (tracker.hasValidUrl()) {
            if (savedInstanceState == null) {
                advViewHolder.webView.loadUrl(finalUrl)
            }
        } else {
            finishWithResult()
        }
    }

    /**
     * Returns false when the WebView used the press to go back one page, and true when it has no
     * history left.
     */
    override fun handleBackPressed(): Boolean {
        return if (advViewHolder.webView.canGoBack()) {
            advViewHolder.webView.goBack()
            false
        } else {
            true
        }
    }

    fun configureWebSettings() {
        advViewHolder.webView.settings.apply {
            allowContentAccess = true
            allowFileAccess = true
            // File URLs may read other file URLs but not other origins, because universal access
            // is off.
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = false
            blockNetworkImage = false
            blockNetworkLoads = false
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = false
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            setNeedInitialFocus(false)
            saveFormData = true
            setSupportMultipleWindows(false)
            setSupportZoom(true)
            domStorageEnabled = true
            setAppCacheEnabled(true)
            setJavaScriptEnabled(true)
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
        }
    }

    private fun createWebViewClient(): ContentWebViewClient {
        return ContentWebViewClient()
    }

    fun setDialogUrlCatchListener(listener: LoadCallback) {
        dialogUrlCatchListener = listener
    }

    fun onConfigChanged(newConfig: Configuration?) {
        advViewHolder.progressBar.apply {
            postDelayed({
                visibility = View.INVISIBLE
            }, 1000)
        }
    }

    fun initialize(savedInstanceState: Bundle?) {
        // The first page loads only inside fetchDeferredAppLink, either from its callback or from
        // its exception path.
        fetchDeferredAppLink(savedInstanceState)
    }

    // Content links carry content=1, either plain or URL-encoded.
    private fun isContentUrl(url: String): Boolean {
        return url.contains("content=1") || url.contains("content%3D1")
    }

    /**
     * setupWebView runs first so the client and settings are in place; setupCookies then enables
     * third-party cookies for that same WebView.
     */
    fun setup() {
        setupWebView()
        setupCookies()

        advViewHolder.reloadButton.setOnClickListener {
            advViewHolder.webView.reload()
        }
    }

    fun saveWebState(outState: Bundle?) {
        advViewHolder.webView.saveState(outState)
    }

    @Suppress("DEPRECATION")
    fun setupCookies() {
        val cookieManager = CookieManager.getInstance()

        // From API 21, third-party cookies are turned on for each WebView; older devices need
        // CookieSyncManager created so flushCookies can sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(advViewHolder.webView, true)
        } else {
            CookieSyncManager.createInstance(activity)
            cookieManager.setAcceptCookie(true)
        }
    }

    fun fetchDeferredAppLink(savedInstanceState: Bundle?) {
        try {
            AppLinkData.fetchDeferredAppLinkData(
                activity,
                DeferredLinkHandler(this, savedInstanceState)
            )
        } catch (e: Exception) {
            // If the fetch throws, no callback will come, so the URL is loaded here and the screen
            // is not left blank.
            loadInitialUrl(savedInstanceState)
        }
    }

    private inner class ContentWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Both overloads hand the URL to handleUrl; the request form turns a null request or
            // URL into an empty string.
            return handleUrl(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: ""
            return handleUrl(url)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            advViewHolder.apply {
                progressBar.visibility = View.INVISIBLE
                webView.visibility = View.INVISIBLE

                // A failed load hides the page in every case, but a URL that carries content=1,
                // such as "...content%3D1", shows no reload button or error text.
                if (!isContentUrl(failingUrl ?: "")) {
                    reloadButton.visibility = View.VISIBLE
                    errorMessageView.visibility = View.VISIBLE
                }
            }
            errorReceived = true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            advViewHolder.apply {
                reloadButton.visibility = View.INVISIBLE
                errorMessageView.visibility = View.INVISIBLE

                // The spinner appears only while the WebView is hidden, as on the first load or
                // after an error; moving between pages of a shown page shows none.
                if (webView.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                }
            }
            pageStarted = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            logCookies(url)
            preferences.setUnique(false)

            advViewHolder.progressBar.visibility = View.INVISIBLE

            // Example: onPageStarted, then onReceivedError, then onPageFinished leaves the WebView
            // hidden; both flags are reset so the next load starts clean.
            if (pageStarted && !errorReceived) {
                advViewHolder.apply {
                    webView.visibility = View.VISIBLE
                    reloadButton.visibility = View.INVISIBLE
                    errorMessageView.visibility = View.INVISIBLE
                }
            }

            errorReceived = false
            pageStarted = false
        }

        /**
         * Returning true means the WebView does not load the link by itself, so this method either
         * loads it or finishes the activity. A fix link without content stores the URL, reloads
         * the tracker URL and returns false, so the WebView also follows the tapped link.
         */
        private fun handleUrl(url: String): Boolean {
            val parser = DeepLinkParser()
            val isContent = parser.hasContentParam(url)
            val isFix = parser.hasFixParam(url)

            // Content links first clear both popup URLs; a popup or review parameter below can set
            // one of them again.
            if (isContent) {
                preferences.reviewsUrl = ""
                preferences.messagesUrl = ""
            }

            if (isFix) {
                preferences.setUnique(true)

                if (!isContent) {
                    parser.normalizeLink(url)
                    preferences.advertUrl = url
                    loadInitialUrl(null)
                    return false
                } else {
                    // A link with both fix and content stores the word "content" in place of a
                    // URL.
                    preferences.advertUrl = "content"
                }
            }

            val popup = parser.getPopupUrl(url)
            val reviews = parser.getPopupReviewUrl(url)

            // The popup URL wins over the review URL, and each branch clears the other. Example: a
            // link with both parameters sets messagesUrl and empties reviewsUrl.
            when {
                popup.isNotBlank() -> {
                    preferences.messagesUrl = popup
                    preferences.reviewsUrl = ""
                }
                reviews.isNotBlank() -> {
                    preferences.messagesUrl = ""
                    preferences.reviewsUrl = reviews
                }
            }

            if (popup.isNotBlank() || reviews.isNotBlank()) {
                // Content links skip the listener, because the activity finishes a few lines
                // below.
                if (!isContent) {
                    dialogUrlCatchListener?.onDialogUrlCatch()
                }
            }

            if (isContent) {
                preferences.setUnique(false)
                finishWithResult()
            } else {
                advViewHolder.webView.loadUrl(url)
            }

            return true
        }

        private fun logCookies(url: String?) {
            // The cookie lookup runs on a new thread, and only the length of the cookie string is
            // logged.
            url?.let { currentUrl ->
                thread(start = true) {
                    val cookies = CookieManager.getInstance().getCookie(currentUrl)
                    // Cookie values may hold session secrets, so only their presence is logged.
                    Log.d(TAG, "Cookies [$currentUrl]: " + if (cookies == null) "none" else "${cookies.length} chars")
                }
            }
        }
    }

    private class DeferredLinkHandler(
        private val controller: WebController,
        private val savedInstanceState: Bundle?
    ) : AppLinkData.CompletionHandler {

        /**
         * The page load is posted to the UI thread because WebView calls must run there. It runs
         * whether or not link data arrived, and comes after any deep link has been handed to
         * AffiliateDeepLinkHandler.
         */
        override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
            appLinkData?.let { data ->
                AffiliateDeepLinkHandler(controller.activity).handleDeepLink(data.targetUri)
            }

            controller.activity.runOnUiThread {
                controller.loadInitialUrl(savedInstanceState)
            }
        }
    }
}
