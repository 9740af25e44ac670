package com.sportapp3

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The WebView that WebViewLayoutFactory puts first in the activity's content. */
fun webViewOf(activity: Activity): WebView =
    (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView

/** Idles the main looper in 20 ms steps, of its clock and of real time, until done() holds. */
fun awaitUntil(done: () -> Boolean) {
    // 250 steps of 20 ms: about 5 s of looper time and real sleep before failing.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // Real sleep lets other threads, such as image loads, progress; idling runs only
        // main-thread work.
        Thread.sleep(20)
    }
    throw AssertionError("not reached in time")
}
