package unnamed

/** The two buttons of ConfirmDialogFragment. */
interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
}
