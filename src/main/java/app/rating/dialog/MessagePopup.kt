/*
 * Builds a borderless dialog with a scrollable message and one button that opens a link through
 * ExternalLinkLauncher and then dismisses the dialog. Set info before calling createDialog: the
 * message text is copied into the view when the dialog is built, while the link is read only when
 * the button is tapped.
 */
package app.rating.dialog

import app.affiliate.tracking.IdRes
import app.affiliate.tracking.LayoutRes
import app.affiliate.tracking.StyleRes
import app.affiliate.tracking.device.ExternalLinkLauncher
import app.review.model.MessageContent

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

class MessagePopup(private val context: Context) {
    /**
     * Kept in a field so the button listener can dismiss the dialog; each createDialog call
     * replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null
    var info: MessageContent = MessageContent("", "", "")

    fun createDialog(): Dialog? {
        dialog = Dialog(context, StyleRes.DialogNoTitle)

        val view: View = LayoutInflater.from(context).inflate(LayoutRes.dialog_message, null)

        view.findViewById<TextView>(IdRes.market_popup_message_view).text = info.message
        view.findViewById<TextView>(IdRes.market_popup_message_view).setMovementMethod(ScrollingMovementMethod())

        view.findViewById<Button>(IdRes.market_popup_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ExternalLinkLauncher(context).openLink(info.link)
                dialog?.dismiss()
            }
        })

        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(view)

        return dialog
    }

}
