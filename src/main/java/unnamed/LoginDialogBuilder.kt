package unnamed

import androidx.fragment.app.FragmentActivity
import com.fennenex.cifraclub.CifraClubApp

/**
 * Asks the user to log in (the login prompt) and opens the login screen on confirm. Cancelable
 * lets a tap outside or back close the prompt.
 */
class LoginDialogBuilder {
    private var cancelable = true

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    /** The prompt closes itself on either button, so it always dismisses on close. */
    fun setDismissOnClose(@Suppress("UNUSED_PARAMETER") dismissOnClose: Boolean) = this

    fun show(activity: FragmentActivity) {
        LoginPromptDialog.create { CifraClubApp.showLogin(activity) }
            .apply { isCancelable = cancelable }
            .show(activity.supportFragmentManager, "LoginDialog")
    }
}
