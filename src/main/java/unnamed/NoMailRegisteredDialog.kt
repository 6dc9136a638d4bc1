package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R

/** Asks a signed-in user without an e-mail to register one; the button runs onRegister. */
class NoMailRegisteredDialog : DialogFragment() {
    private var onRegister: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restore) without the caller's onRegister:
        // closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.no_mail_dialog_title)
            .setMessage(R.string.no_mail_dialog_message)
            .setPositiveButton(R.string.no_mail_dialog_register) { _, _ -> onRegister() }
            .setNegativeButton(R.string.no_mail_dialog_later, null)
            .create()

    companion object {
        fun newInstance(onRegister: () -> Unit) = NoMailRegisteredDialog().apply { this.onRegister = onRegister }
    }
}
