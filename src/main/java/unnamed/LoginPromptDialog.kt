/*
 * Shows a bottom sheet that asks the user to log in. create stores a callback, and
 * createContentView inflates the layout and wires both buttons. Confirm runs that callback and
 * then dismisses; cancel only dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LoginPromptDialog : BaseBottomSheetDialogFragment() {
    private lateinit var binding: LoginDialogBinding
    /**
     * Null unless the dialog was built through create, in which case onConfirmClick just
     * dismisses.
     */
    private var onLoginClick: (() -> Unit)? = null

    companion object FACTORY {
        fun create(onLoginClick: () -> Unit): LoginPromptDialog {
            return LoginPromptDialog().apply {
                this.onLoginClick = onLoginClick
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LoginDialogBinding.inflate(LayoutInflater.from(context)).let { binding ->
            binding.confirmButton.setOnClickListener(::onConfirmClick)
            binding.cancelButton.setOnClickListener(::onCancelClick)
            // Keeps the binding in the field and returns its root as the sheet's content.
            binding.also { this.binding = binding }.root
        }

    private fun onConfirmClick(v: View) {
        onLoginClick?.invoke()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }
}
