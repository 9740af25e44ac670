/*
 * Builds a white, full-size ConstraintLayout that holds a WebView, a reload button, an error
 * message and a progress bar. build() creates each child with a generated id and wraps them in a
 * WebViewHolder. It then passes the same instances to buildLayout, which adds them to the layout
 * and applies the constraints, and returns both as a BuiltWebView. The progress bar and reload
 * button are centred over the web view, and the error text sits just above the button, centred
 * horizontally in the parent. The button and the error text start invisible, so showing them is
 * left to whoever holds the holder.
 */
package app.ui.view.layout

import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

class WebViewLayoutFactory(val context: Context) {

    /**
     * Every child must have its id before buildLayout runs, because ConstraintSet.connect refers
     * to views by id; each create method assigns one.
     */
    fun build(): BuiltWebView {
        val webView = createWebView()
        val reloadButton = createReloadButton()
        val errorMessageView = createErrorMessageView()
        val progressBar = createProgressBar()

        val holder = WebViewHolder(
            webView = webView,
            reloadButton = reloadButton,
            errorMessageView = errorMessageView,
            progressBar = progressBar
        )

        val layout = buildLayout(webView, reloadButton, errorMessageView, progressBar)
        return BuiltWebView(layout, holder)
    }

    fun buildLayout(
        webView: WebView,
        reloadButton: Button,
        errorMessageView: TextView,
        progressBar: ProgressBar
    ): ConstraintLayout {
        // Children are added before the clone below, because clone copies constraints only for
        // views already in the layout.
        val layout = ConstraintLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(webView)
            addView(reloadButton)
            addView(errorMessageView)
            addView(progressBar)
        }
        val constraintSet = ConstraintSet().apply {
            clone(layout)
            // Pinning opposite sides of the progress bar to the matching edges of the web view
            // centres it within the web view's bounds.
            connect(progressBar.id, ConstraintSet.BOTTOM, webView.id, ConstraintSet.BOTTOM)
            connect(progressBar.id, ConstraintSet.TOP, webView.id, ConstraintSet.TOP)
            connect(progressBar.id, ConstraintSet.LEFT, webView.id, ConstraintSet.LEFT)
            connect(progressBar.id, ConstraintSet.RIGHT, webView.id, ConstraintSet.RIGHT)
            connect(progressBar.id, ConstraintSet.START, webView.id, ConstraintSet.START)
            connect(progressBar.id, ConstraintSet.END, webView.id, ConstraintSet.END)
            // The reload button is centred the same way, so it takes the same central spot as the
            // progress bar.
            connect(reloadButton.id, ConstraintSet.BOTTOM, webView.id, ConstraintSet.BOTTOM)
            connect(reloadButton.id, ConstraintSet.TOP, webView.id, ConstraintSet.TOP)
            connect(reloadButton.id, ConstraintSet.LEFT, webView.id, ConstraintSet.LEFT)
            connect(reloadButton.id, ConstraintSet.RIGHT, webView.id, ConstraintSet.RIGHT)
            connect(reloadButton.id, ConstraintSet.START, webView.id, ConstraintSet.START)
            connect(reloadButton.id, ConstraintSet.END, webView.id, ConstraintSet.END)
            // Anchoring the error text's bottom to the button's top places it directly above the
            // button, with its 24dp bottom margin as the gap.
            connect(
                errorMessageView.id,
                ConstraintSet.BOTTOM,
                reloadButton.id,
                ConstraintSet.TOP
            )
            // Both LEFT/RIGHT and START/END pairs are set, so the horizontal centring holds in
            // left-to-right and right-to-left layouts.
            connect(
                errorMessageView.id,
                ConstraintSet.LEFT,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.LEFT
            )
            connect(
                errorMessageView.id,
                ConstraintSet.RIGHT,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.RIGHT
            )
            connect(
                errorMessageView.id,
                ConstraintSet.START,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                errorMessageView.id,
                ConstraintSet.END,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.END
            )
        }
        // Applies the connections to the layout; until this call the set has no effect on the
        // views.
        layout.setConstraintSet(constraintSet)
        return layout
    }

    fun createWebView(): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The unique id generated here is what ConstraintSet uses to find this view.
            id = View.generateViewId()
        }
    }

    fun createReloadButton(): Button {
        return Button(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Adds an 8dp margin on every side, converted to pixels for the current screen
                // density.
                setMargins(dpToPx(8f), dpToPx(8f), dpToPx(8f), dpToPx(8f))
            }
            id = View.generateViewId()
            text = "Reload"
            // INVISIBLE rather than GONE keeps the button measured and placed, so the error text
            // anchored to its top keeps its position while the button is hidden.
            visibility = View.INVISIBLE
        }
    }

    fun createErrorMessageView(): TextView {
        return TextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are 32dp left and right, 0 top and 24dp bottom; the bottom margin is the
                // space above the reload button.
                setMargins(dpToPx(32f), dpToPx(0f), dpToPx(32f), dpToPx(24f))
            }
            id = View.generateViewId()
            text = "Check your Internet connection"
            // Centres each line of the message within the view's width.
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            visibility = View.INVISIBLE
        }
    }

    fun createProgressBar(): ProgressBar {
        return ProgressBar(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(dpToPx(8f), dpToPx(8f), dpToPx(8f), dpToPx(8f))
            }
            id = View.generateViewId()
        }
    }

    /**
     * Multiplies dp by the display density and truncates to Int; for example, at density 1.33, 8dp
     * is 10.64 and becomes 10.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
            .toInt()
    }
}
