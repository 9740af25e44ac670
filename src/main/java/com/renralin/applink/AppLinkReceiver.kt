/*
 * Passes the string extra named referrer, parsed as a Uri, to the affiliate deep link handler, and
 * logs it first.
 */
package com.renralin.applink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.affiliate.tracking.sources.AffiliateDeepLinkHandler

/**
 * Receives the referrer extra and hands it to the deep link handler.
 */
class AppLinkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing happens when the context, intent or extra is null.
        context?.run {
            intent?.getStringExtra("referrer")?.also { referrer ->
                Log.d(TAG, referrer)
                AffiliateDeepLinkHandler(context).handleDeepLink(Uri.parse(referrer))
            }
        }
    }

    companion object {
        private val TAG = AppLinkReceiver::class.java.simpleName
    }
}
