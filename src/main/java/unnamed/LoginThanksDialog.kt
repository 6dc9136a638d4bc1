/*
 * Shows a dialog with a close control, a login button and two fixed texts. Close sets a flag and
 * dismisses the dialog. Login starts a loading animation, starts the login flow, dismisses the
 * dialog and finishes the host activity. On any dismissal, the registered callback learns whether
 * it came from the close control. show refuses to reopen a dialog that is still visible, runs the
 * pending fragment transaction, then styles the dialog window.
 */
package unnamed

import com.fennenex.cifraclub.R

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclubpatrocine.CustomViews.CustomLoadButton

class LoginThanksDialog : BaseDialogFragment() {

    private var dialog: Dialog? = null

    lateinit var close: TextView
    lateinit var login: CustomLoadButton
    lateinit var subtitle: TextView
    lateinit var text: TextView

    private var callBack: DismissCallback? = null

    /**
     * This flag stays false for every other way of dismissing, including login, back or an outside
     * touch, and the callback receives false.
     */
    private var closeClicked = false

    private fun onCloseClick(v: View) {
        closeClicked = true
        dismiss()
    }

    private fun onLoginClick(v: View) {
        // If the fragment has no activity, the click does nothing and the dialog stays open.
        activity?.let {
            login.setLoadAnimation(true)
            SubscriptionManager2.loginCcidInterface.startLogin(it)
            dismiss()
            it.finish()
        }
    }

    fun hideLoginLoading() {
        login.setLoadAnimation(false)
    }

    fun setDismissCallback(callBack: DismissCallback) {
        this.callBack = callBack
    }

    /**
     * The lateinit views are bound only here, so calling hideLoginLoading before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.dialog_login_thanks, null)

        val builder = AlertDialog.Builder(activity!!, R.style.dialogStyle)

        builder.setView(view)
        close = view.findViewById(R.id.close)!!
        login = view.findViewById(R.id.login)!!
        subtitle = view.findViewById(R.id.thanks_subtitle)!!
        text = view.findViewById(R.id.thanks_text)!!

        subtitle.text = resources.getText(R.string.login_thanks_dialog_subtitle)
        text.text = resources.getText(R.string.login_thanks_dialog_txt)

        close.setOnClickListener { onCloseClick(it) }
        login.setOnClickListener { onLoginClick(it) }

        dialog = builder.create()

        return dialog!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onDismiss(closeClicked)
    }

    override fun onResume() {
        super.onResume()
        // This clears any loading animation left running when the fragment becomes active again.
        hideLoginLoading()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The check only applies when a dialog already exists. With no dialog, show always
        // proceeds.
        if (getDialog() != null && (getDialog()!!.isShowing || activity == null || activity!!.isFinishing)) {
            return
        }
        super.show(manager, tag)
        // Running the transaction now creates the dialog, so getDialog() below is not null and its
        // window can be styled at once.
        fragmentManager!!.executePendingTransactions()

        getDialog()?.window?.apply {
            // Keep the activity's system UI flags while the dialog is shown
            decorView.systemUiVisibility = activity!!.window.decorView.systemUiVisibility
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // The wide layout gets a fixed width from resources. Otherwise the window wraps its
            // content in both directions.
            if (resources.getBoolean(R.bool.useWideLayout)) {
                setLayout(resources.getDimensionPixelSize(R.dimen.dialogWidth),
                        LayoutParams.WRAP_CONTENT)
            } else {
                setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }

            // The transparent window background leaves only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
