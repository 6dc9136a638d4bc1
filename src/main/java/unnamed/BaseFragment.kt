package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Base of the login SDK's screens. They all live in the login host's container: a screen opens
 * the next one on top, and back returns to the one below, or leaves the host from the first.
 */
open class BaseFragment : Fragment() {
    /** The screen that opened this one and hears of its changes (attachTo). */
    var parentScreen: BaseFragment? = null
        private set

    fun attachTo(parent: BaseFragment) { parentScreen = parent }

    open fun clearViews() {}
    open fun clearViewCache() {}
    open fun clearViewMap() {}
    /** Another screen changed the account. */
    open fun onAccountChanged() {}

    // The names the screens use to tell the one that opened them of a change.
    fun getListener() = parentScreen
    fun openResetPassword() = parentScreen
    val signUpListener: Runnable? get() = parentScreen?.let { Runnable { it.onAccountChanged() } }
    fun onPasswordChanged() = onAccountChanged()
    fun onSignUpComplete() = onAccountChanged()

    open fun handleBackPressed() = goBack()

    fun openFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .add(ResourceIds.fragment_login_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun goBack() {
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else closeScreen()
    }

    fun closeScreen() { activity?.finish() }
    fun finishFlow() = closeScreen()

    @get:JvmName("networkAvailable")
    val isNetworkAvailable: Boolean
        get() = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

    fun checkNetworkConnection() = isNetworkAvailable
    fun isNetworkAvailable() = isNetworkAvailable
    fun isOnline() = isNetworkAvailable
    fun isConnected() = isNetworkAvailable
    fun onBackPressed() = goBack()
    /** The screen's own colour goes to the status bar. */
    fun updateBackgroundColor(color: Int) = setStatusBarColor(color)
    fun formatTextViewHint(view: TextView) = ViewUtils.applySelectorStyle(view)
    fun setTextViewValidState(view: TextView, valid: Boolean) = ViewUtils.setValidState(view, valid)

    fun setStatusBarColor(color: Int) { activity?.window?.statusBarColor = color }
    fun setStatusColor(color: Int) = setStatusBarColor(color)
    fun applyAccentColor(color: Int) = setStatusBarColor(color)
}
