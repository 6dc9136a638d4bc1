/*
 * Shows a success message as a dialog fragment whose whole view is a Compose tree rather than an
 * inflated layout. The ComposeView built in onCreateView renders SuccessDialogContent with a fixed
 * icon, two string resources and a button composable from this class; the onDismiss callback and
 * the button's click both call dismiss(), so either path closes the fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R

class BlackFridaySuccessDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        // The ComposeView is returned as the fragment's root, so the inflater and container are
        // not used, and the strings are resolved inside setContent with stringResource.
        return ComposeView(context).apply {
            setContent {
                SuccessDialogContent(
                    iconRes = R.drawable.success_check_icon,
                    title = stringResource(id = R.string.black_friday_success_dialog_title),
                    message = stringResource(id = R.string.black_friday_success_dialog_message),
                    onDismiss = { dismiss() },
                    buttonContent = { ErrorButtonContent() }
                )
            }
        }
    }

    @Composable
    private fun ErrorButtonContent() {
        val buttonText = stringResource(id = R.string.fatal_error_dialog_button)
        // The button has a fixed 48dp height and full width, and its click lambda calls the
        // fragment's dismiss(), the same action passed as onDismiss above.
        DialogButton(
            text = buttonText,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        ) {
            dismiss()
        }
        Spacer(modifier = Modifier)
    }
}
