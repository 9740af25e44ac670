/*
 * Builds the same borderless message dialog, and also shows a review text in a section of the
 * shared layout. Tapping the review copies it to the clipboard and shows a toast. The button opens
 * info.link and then dismisses the dialog. The message is set when createDialog runs, while the
 * review and link are read from info at tap time, so info should be assigned first.
 */
package app.rating.dialog

import app.affiliate.tracking.IdRes
import app.affiliate.tracking.LayoutRes
import app.affiliate.tracking.StringRes
import app.affiliate.tracking.StyleRes
import app.affiliate.tracking.device.ExternalLinkLauncher
import app.review.model.ReviewContent

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

class ReviewPopup(private val context: Context) {
    private var dialog: Dialog? = null
    var info: ReviewContent = ReviewContent("", "", "", "")

    fun createDialog(): Dialog? {
        dialog = Dialog(context, StyleRes.DialogNoTitle)

        val view: View = LayoutInflater.from(context).inflate(LayoutRes.dialog_message, null)

        view.findViewById<TextView>(IdRes.market_popup_message_view).text = info.message
        view.findViewById<TextView>(IdRes.market_popup_message_view).setMovementMethod(ScrollingMovementMethod())

        // This inflates the same layout the message-only popup uses, so the review section is made
        // visible here explicitly.
        view.findViewById<ConstraintLayout>(IdRes.popup_review_layout).visibility = View.VISIBLE

        view.findViewById<TextView>(IdRes.review_text_view).text = info.review
        // Tapping the review text copies it to the clipboard
        view.findViewById<TextView>(IdRes.review_text_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("review", info.review)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, StringRes.review_copied_to_bufer, Toast.LENGTH_SHORT).show()
            }
        })

        view.findViewById<Button>(IdRes.market_popup_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ExternalLinkLauncher(context).openLink(info.link)
                dialog?.dismiss()
            }
        })

        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content has been added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(view)

        return dialog
    }

}
