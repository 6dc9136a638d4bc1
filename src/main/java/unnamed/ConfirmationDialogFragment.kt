/*
 * Shows a yes/no confirmation dialog and reports the answer through listener when it closes. Each
 * button stores its answer in confirmed and then dismisses, so onDismiss passes that answer on.
 * onCreateDialog inflates the layout, wires both buttons and builds the AlertDialog. show skips a
 * dialog that is already showing or whose activity is finishing, forces the fragment transaction
 * to run, then adjusts the new window. Dismissal without a button, such as back or a touch
 * outside, reports whatever confirmed last held, which is false on a fresh instance.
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
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

class ConfirmationDialogFragment : BaseDialogFragment() {

    lateinit var yes: TextView

    lateinit var no: TextView

    var listener: DismissCallback? = null

    var alertDialog: Dialog? = null

    // Flag for confirmation
    private var confirmed = false

    private fun onYesClicked(v: View) {
        // The flag must be set before dismiss(), because onDismiss reads it to build the callback.
        confirmed = true
        dismiss()
    }

    private fun onNoClicked(v: View) {
        confirmed = false
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflating the view
        val view = activity!!.layoutInflater.inflate(R.layout.confirmationPopup, null)

        // Building the dialog
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity!!, R.style.confirmationDialog)
        builder.setView(view)

        // Getting the buttons
        this.yes = view.findViewById(R.id.yes)!!
        this.no = view.findViewById(R.id.no)!!

        // Applying listeners to buttons
        this.yes.setOnClickListener { onYesClicked(it) }
        this.no.setOnClickListener { onNoClicked(it) }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog = builder.create()

        // Returns the dialog assigned just above; the fragment keeps it as its own dialog.
        return alertDialog!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the listener sees the fragment already closing.
        listener?.onDismiss(confirmed)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The guard only applies once a dialog exists from an earlier show; a first call goes
        // straight to super.show.
        if (dialog != null) {
            if (dialog!!.isShowing || activity == null || activity!!.isFinishing) {
                return
            }
        }

        super.show(manager, tag)

        // Running the pending commit synchronously makes onCreateDialog run now, so the dialog
        // read below is non-null.
        getFragmentManager()!!.executePendingTransactions()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Copying the host's system UI flags keeps the dialog window's bar visibility in
                // line with the activity behind it.
                window.decorView.systemUiVisibility =
                    activity!!.window.decorView.systemUiVisibility
                // Clearing this flag lets the dialog window take focus and key input.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.decorView.systemUiVisibility = activity!!.window.decorView.systemUiVisibility
                // The transparent window background leaves only what the inflated layout draws
                // itself.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
