package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

interface ConfirmationListener {
    fun onPositiveClick()
    fun onNegativeClick()
}

/** A yes/no dialog: title, message, a stronger line under it, and the two answers. */
class ConfirmationDialog : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var strongMessage: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var listener: ConfirmationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restore) without the caller's texts and
        // listener: closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = listOfNotNull(message, strongMessage).joinToString("\n\n")
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(positiveText) { _, _ -> listener?.onPositiveClick() }
            .setNegativeButton(negativeText) { _, _ -> listener?.onNegativeClick() }
            .create()
    }

    class Builder {
        private val dialog = ConfirmationDialog()

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setMessage(message: String) = apply { dialog.message = message }
        fun setStrongMessage(message: String) = apply { dialog.strongMessage = message }
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }
        fun setPositiveText(text: String) = apply { dialog.positiveText = text }
        fun setNegativeText(text: String) = apply { dialog.negativeText = text }
        fun setListener(listener: ConfirmationListener) = apply { dialog.listener = listener }
        fun build() = dialog
    }
}
