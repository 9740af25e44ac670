/*
 * Keeps references to the four child views WebViewLayoutFactory creates, so callers can change
 * them after building.
 */
package app.ui.view.layout

import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

class WebViewHolder(
    val webView: WebView,
    val reloadButton: Button,
    val errorMessageView: TextView,
    val progressBar: ProgressBar
)
