package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclub.CifraClubApp

/** The steps of the terms prompt the caller hears of. */
enum class LgpdStep { FIRST_OPEN, TERMS_AGREED }

interface LgpdCallback {
    fun onResult(step: LgpdStep)
}

/**
 * Keeps whether the user (per signed-in id, or the device's anonymous user) accepted the terms,
 * and the prompt on screen now.
 */
object LgpdWrapper {
    private var currentDialog: LgpdDialogFragment? = null
    private var callback: LgpdCallback? = null
    private var userKey = ANONYMOUS

    private const val PREFS = "lgpd"
    private const val ANONYMOUS = "anonymous"

    fun isAccepted(context: Context, userCcid: Long?): Boolean =
        prefs(context).getBoolean(userCcid?.toString() ?: ANONYMOUS, false)

    fun setCurrentDialog(dialog: LgpdDialogFragment?) {
        currentDialog = dialog
    }

    fun isShowing() = currentDialog != null

    internal fun prepare(userCcid: Long?, callback: LgpdCallback) {
        userKey = userCcid?.toString() ?: ANONYMOUS
        this.callback = callback
    }

    fun onProceedClicked(context: Context) {
        prefs(context).edit().putBoolean(userKey, true).apply()
        callback?.onResult(LgpdStep.TERMS_AGREED)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}

/** Shows the terms prompt (LgpdDialogFragment) until the user accepts it. */
object LgpdDialog {
    private const val TAG = "lgpd_dialog"

    fun show(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        userCcid: Long?,
        args: Bundle,
        onTermsPressed: (String) -> Unit,
        callback: LgpdCallback,
    ) {
        if (LgpdWrapper.isAccepted(activity, userCcid) || LgpdWrapper.isShowing() || fragmentManager.isStateSaved) return
        LgpdWrapper.prepare(userCcid, callback)
        args.putString("privacy_policy_url", CifraClubApp.privacyUrl)
        val dialog = LgpdDialogFragment().apply {
            arguments = args
            setUrlClickCallback(onTermsPressed)
        }
        LgpdWrapper.setCurrentDialog(dialog)
        dialog.show(fragmentManager, TAG)
        callback.onResult(LgpdStep.FIRST_OPEN)
    }
}
