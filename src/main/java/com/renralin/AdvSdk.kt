/*
 * Stores an advert URL in the app preferences and opens the web activity with no transition
 * animation, or shows the rating dialog after an optional delay.
 */
package com.renralin

import android.content.Context
import android.content.Intent
import app.affiliate.tracking.device.AppPrefs
import app.rating.dialog.RatingDialogManager
import com.renralin.view.AdvActivity

class AdvSdk(val context: Context) {

    val preferences = AppPrefs(context)

    private fun startSdkActivity() {
        context.apply {
            Intent(this, AdvActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NO_ANIMATION }
                .also(this::startActivity)
        }
    }

    fun showDialog(delayMillis: Long = 0L) {
        RatingDialogManager(context).showDialog(delayMillis)
    }

    fun start(url: String = "") {
        // Written before launch; the empty default overwrites any URL stored earlier.
        preferences.defaultAdvertUrl = url
        startSdkActivity()
    }
}
