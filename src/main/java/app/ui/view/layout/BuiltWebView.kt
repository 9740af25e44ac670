/*
 * Pairs the built root layout with the holder of its child views.
 */
package app.ui.view.layout

import android.view.View

data class BuiltWebView(
    val view: View,
    val holder: WebViewHolder
)
