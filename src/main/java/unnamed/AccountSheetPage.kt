package unnamed

import android.app.Activity
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R

/**
 * The home header's account page: the signed-in user's name with log out, or log in, and close.
 * What each button means is the listener's (the sheet closes, the session ends, ads start again).
 */
class AccountSheetPage(private val activity: Activity) : Page(activity) {

    interface Listener {
        fun onLogout()
        fun onClose()
        fun onLogin()
    }

    private var listener: Listener? = null
    private val name = TextView(activity).apply { gravity = Gravity.CENTER }
    private val action = Button(activity)
    private val close = Button(activity).apply { setText(R.string.close) }

    init {
        addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(action)
            addView(close)
        })
        close.setOnClickListener { listener?.onClose() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Fills the page from the session: log out for a signed-in user, else log in (the login screen). */
    fun setBottomSheetData(activity: Activity) {
        val user = AppConfig.getInstance().getUser()
        if (AppConfig.getInstance().isLoggedIn() && user != null) {
            name.text = user.name
            action.setText(R.string.my_lists_logout_warning_confirm)
            action.setOnClickListener { listener?.onLogout() }
        } else {
            name.text = ""
            action.setText(R.string.login)
            action.setOnClickListener {
                AppConfig.getInstance().startLogin(activity, null)
                listener?.onLogin()
            }
        }
    }
}
