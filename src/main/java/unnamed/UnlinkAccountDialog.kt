/*
 * Dialog fragment that asks the user to confirm linking, showing the old name and email beside the
 * new name and its email. Callers fill it through setData before it is shown, because
 * onCreateDialog reads those fields once to fill the layout and to wire the close and link
 * buttons. Tapping link validates a subscription against the API. On success it turns auto-renew
 * on and opens a thanks screen whose dismissal finishes the activity; any other response turns
 * auto-renew off. Every dismissal of this dialog reports upgradeSuccess = false to the callback
 * set with setCallBack.
 */
package unnamed

import com.fennenex.cifraclub.R
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import com.fennenex.cifraclubpatrocine.CustomViews.CustomLoadButton

class UnlinkAccountDialog : BaseDialogFragment() {

    lateinit var close: TextView
    lateinit var linkAccount: CustomLoadButton
    lateinit var newNameView: TextView
    lateinit var oldEmailView: TextView
    lateinit var oldNameView: TextView
    private var oldEmail: String? = null
    private var linkedEmail: String? = null
    private var oldName = ""
    private var newName = ""
    private var patrocineType: PatrocineType? = null
    private var subscription: Subscription? = null
    /**
     * This callback is notified from onDismiss; while it is null, nobody is told.
     */
    private var callBack: DismissCallback? = null

    private var dialog: Dialog? = null

    private fun onCloseClick(
        @Suppress("UNUSED_PARAMETER")
        v: View?,
    ) {
        dismiss()
    }

    private fun onLinkClick(
        @Suppress("UNUSED_PARAMETER")
        v: View?,
    ) {
        // If there is no current subscription, create new one
        val subscription = with(SubscriptionManager.instance) {
            currentSubscription() ?: saveDefaultSubscription()
        }

        // The animation runs while validateOnApi runs on this thread, and it is turned off again
        // at the end after either branch.
        linkAccount.setLoadAnimation(true)

        // patrocineType must already be set by setData, or the !! throws here.
        val patrocineApiResponse = SubscriptionManager.instance
            .validateOnApi(patrocineType!!, subscription, true)
            .patrocineApiResponse
        when (patrocineApiResponse) {
            // Both success codes are handled alike, and every other response falls through to the
            // else branch.
            PatrocineApiResponse.SUCCESS,
            PatrocineApiResponse.SUCCESS_NO_CONTENT,
            -> {
                SubscriptionManager.instance.updateAutoRenew(true)
                // The thanks screen is shown on the activity's support fragment manager, so the
                // activity must be a FragmentActivity.
                SubscriptionManager2.instance.offerCache.showNewThanks(
                    fragmentManager = (activity as FragmentActivity).supportFragmentManager,
                    object : DismissCallback {
                        override fun onDismiss(upgradeSuccess: Boolean) {
                            SubscriptionManager2.instance.offerCache.dismissAll()
                            activity!!.finish()
                        }
                    },
                )
            }

            else -> {
                SubscriptionManager.instance.updateAutoRenew(false)
                SubscriptionManager2.instance.offerCache.dismissAll()
            }
        }
        linkAccount.setLoadAnimation(false)
    }

    fun hideLoading() {
        linkAccount.setLoadAnimation(false)
    }

    fun setCallBack(callBack: DismissCallback) {
        this.callBack = callBack
    }

    /**
     * Call this before the dialog is created, because only onCreateDialog copies these values into
     * the views.
     */
    fun setData(oldName: String, oldEmail: String?, newName: String, linkedEmail: String?, type: PatrocineType, subscription: Subscription) {
        this.oldName = oldName
        this.oldEmail = oldEmail
        this.newName = newName
        this.linkedEmail = linkedEmail
        this.subscription = subscription
        this.patrocineType = type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = activity!!.layoutInflater.inflate(R.layout.unlink_dialog, null)
        val builder = AlertDialog.Builder(activity!!, R.style.WithoutPaddingAlertDialogTheme)
        builder.setView(view)

        // With !!, a layout that lacks any of these ids fails when the dialog is created.
        close = view.findViewById(R.id.close)!!
        linkAccount = view.findViewById(R.id.new_link)!!
        oldNameView = view.findViewById(R.id.old_name)!!
        oldNameView.text = oldName
        oldEmailView = view.findViewById(R.id.old_email)!!
        oldEmailView.text = oldEmail ?: ""
        val email = linkedEmail.orEmpty()

        // For an email x the suffix is "(x)", while a null, empty or whitespace email gives "" so
        // that no empty parentheses appear.
        val emailSuffix = if (email.isBlank()) {
            ""
        } else {
            "(" + email + ")"
        }
        newNameView = view.findViewById(R.id.link_text)!!
        newNameView.text =
            resources.getString(
                R.string.link_account_text,
                newName.capitalize(),
                emailSuffix,
            )

        close.setOnClickListener { v -> onCloseClick(v) }
        linkAccount.setOnClickListener { v -> onLinkClick(v) }
        dialog = builder.create()

        return dialog!!
    }

    /**
     * This runs on every dismissal, including the one after a successful link, and it always
     * reports false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onDismiss(upgradeSuccess = false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val currentDialog = getDialog()
        // It returns early when a dialog already exists and is showing, or the activity is gone or
        // finishing; with no dialog yet, it shows.
        if (currentDialog != null && (currentDialog.isShowing || activity == null || activity!!.isFinishing)) return

        super.show(manager, tag)
        // Running pending transactions creates the dialog now, so getDialog below returns it and
        // its window can be styled.
        fragmentManager!!.executePendingTransactions()
        val dialog = getDialog()
        val window = dialog?.window
        if (window != null) {
            // The dialog copies the activity's system UI flags so its bars match. It then becomes
            // focusable, wraps its content and gets a transparent background, so only the layout
            // itself is drawn.
            window.decorView.systemUiVisibility = activity!!.window.decorView.systemUiVisibility
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.decorView.systemUiVisibility = activity!!.window.decorView.systemUiVisibility
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
