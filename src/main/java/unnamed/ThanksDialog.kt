package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.fennenex.cifraclub.R

/** Thanks the user for subscribing; newThanks picks the text for a subscription just made. */
class ThanksDialog : BaseDialogFragment() {
    private var newThanks = false
    private var callBack: DismissCallback? = null

    fun setNewThanks(value: Boolean) {
        newThanks = value
    }

    fun setCallBack(callBack: DismissCallback) {
        this.callBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.thanks_dialog_title)
            .setMessage(if (newThanks) R.string.thanks_dialog_new_text else R.string.thanks_dialog_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onDismiss(true)
    }
}
