/*
 * Non-cancelable consent dialog pinned to the bottom of the screen, with a message containing a
 * privacy-policy link and a proceed button. Arguments supply the policy URL and an optional bottom
 * offset. onCreateDialog builds the AlertDialog, connects the link to the callback given earlier,
 * and places the window without dimming or blocking the activity behind it. Proceeding notifies
 * LgpdWrapper and dismisses; a pause also dismisses, and every dismissal clears LgpdWrapper's
 * current dialog.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fennenex.cifraclub.R

class LgpdDialogFragment : DialogFragment() {
    private lateinit var privacyPolicyUrl: String
    private lateinit var messageText: AppCompatTextView
    private lateinit var proceedButton: AppCompatButton
    private var bottomMargin = 0
    private var defaultBottomMargin = 0
    private var urlClickCallback: ((String) -> Unit)? = null

    /**
     * Only a clicked value of PRIVACY_POLICY is forwarded, and it forwards the stored URL rather
     * than the clicked value; privacyPolicyUrl is read at click time.
     */
    private fun bindMessageText(activity: FragmentActivity, onUrlClick: ((String) -> Unit)?) {
        val template = activity.getString(R.string.lgpd_dialog_message)
        val message = SpannableString(template)
        val linkedMessage =
            SpannableLinkHelper.addLinks(message) { clickedVal ->
                if (clickedVal == "PRIVACY_POLICY") onUrlClick?.invoke(privacyPolicyUrl)
            }
        with(messageText) {
            setText(linkedMessage, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Must be called before onCreateDialog, because the callback is captured when the message is
     * bound and later changes do not reach the link.
     */
    fun setUrlClickCallback(callback: ((String) -> Unit)?) {
        urlClickCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireActivity()
        setCancelable(false)
        arguments?.let {
            // When arguments exist the URL is required, since the non-null assertion throws
            // without it; a missing bottom_margin reads as 0.
            privacyPolicyUrl = it.getString("privacy_policy_url")!!
            bottomMargin = it.getInt("bottom_margin")
        }
        val inflater = ctx.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.lgpd_dialog, null)
        val builder = AlertDialog.Builder(ctx, R.style.LgpdDialogTheme)
        with(dialogView) {
            messageText = findViewById(R.id.lgpd_dialog_message_text)!!
            proceedButton = findViewById(R.id.lgpd_dialog_proceed_button)!!
        }
        bindMessageText(ctx, urlClickCallback)
        proceedButton.setOnClickListener {
            LgpdWrapper.onProceedClicked(ctx)
            dismiss()
        }
        builder.setView(dialogView)

        defaultBottomMargin = ctx.resources.getDimension(R.dimen.lgpd_dialog_bottom_margin).toInt()

        // Zero means no offset was given, so the dimension resource is used; an explicit offset of
        // 0 therefore also falls back to the default.
        if (bottomMargin == 0) {
            bottomMargin = defaultBottomMargin
        }

        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.LgpdDialogAnimation)
            // With BOTTOM gravity, y is the distance up from the bottom edge of the screen.
            layoutParams.y = bottomMargin
            window.attributes = layoutParams
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the activity beneath, and
            // clearing DIM_BEHIND keeps that activity undimmed.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(ctx, dialogInterface, keyCode, event) }

        return dialog
    }

    private fun onDialogKey(
        activity: FragmentActivity,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Every key is consumed. Only the first down event of Back, with a repeat count of 0,
        // reaches the activity, so the dialog itself never closes on Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) activity.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Removes the key listener, whose lambda holds the activity.
        dialog?.setOnKeyListener(null)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The wrapper's reference is cleared even when the base dismissal is skipped.
        LgpdWrapper.setCurrentDialog(null)
        if (isAdded && isVisible)
            super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Any pause of the host dismisses the dialog, so it does not outlive backgrounding or
        // recreation.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            dialog?.let { dialog ->
                dialog.window?.let { window ->
                    val layoutParams = window.attributes
                    // The width comes from a dimension resource and is applied again on each
                    // resume, once the window exists.
                    val width = requireActivity().resources.getDimension(R.dimen.lgpd_dialog_width).toInt()
                    layoutParams.width = width
                    window.attributes = layoutParams
                }
            }
        }
    }
}
