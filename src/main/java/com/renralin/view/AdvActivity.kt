/*
 * Hosts a WebController built over a layout from the web view factory: onCreate creates it, and
 * the activity forwards saved state, configuration changes and pause to it. When the controller
 * reports a dialog URL, the rating dialog shows after two seconds. A back press ends the whole
 * process unless the controller returns false.
 */
package com.renralin.view

import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.affiliate.tracking.device.AppPrefs
import app.rating.dialog.RatingDialogManager
import app.ui.view.layout.LoadCallback
import app.ui.view.layout.WebViewLayoutFactory
import com.renralin.view.base.WebController
import kotlin.system.exitProcess

open class AdvActivity : AppCompatActivity() {

    /**
     * Null until onCreate runs, so every callback uses safe calls.
     */
    private var webController: WebController? = null

    val preferences by lazy { AppPrefs(this) }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webController?.restoreWebState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webController?.saveWebState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        webController?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val webAppComponent = WebViewLayoutFactory(this).build()
        setContentView(webAppComponent.view)

        webController = WebController(this, webAppComponent.holder, preferences)

        webController?.setDialogUrlCatchListener(object : LoadCallback {
            override fun onDialogUrlCatch() {
                RatingDialogManager(this@AdvActivity).showDialog(2000)
            }
        })

        webController?.setup()

        webController?.initialize(savedInstanceState)
    }

    override fun onBackPressed() {
        // A null controller or any result other than false closes every activity in this task
        // affinity and exits the process with code 0.
        if (webController?.handleBackPressed() != false) {
            finishAffinity()
            exitProcess(0)
        }
    }

    override fun onPause() {
        super.onPause()
        webController?.flushCookies()
    }
}
