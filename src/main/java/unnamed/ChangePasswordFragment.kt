/*
 * Screen for setting a new password, with two themed input fields, a save button and an error
 * label. onCreateView binds the lateinit views and wires the handlers, so every handler relies on
 * it having run first. A save click checks connectivity and the fields through validateInputs,
 * then calls AuthService.changePassword. The callback stops the load animation and, if the
 * fragment is still added, either notifies the listener and leaves, or marks both fields invalid
 * and shows the returned code's message. The back key and the top bar button both navigate back.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton
import com.fennenex.loginccid.CustomView.CustomTopBar

class ChangePasswordFragment : BaseFragment() {

    lateinit var topBar: CustomTopBar
    lateinit var newPassword: CustomInputText
    lateinit var checkNewPassword: CustomInputText
    lateinit var saveButton: CustomLoadButton
    lateinit var errorText: TextView

    private fun onTopBarBack() {
        goBack()
    }

    /**
     * Returns true, consuming the back key, only when the back stack is empty; otherwise it pops
     * and lets the event continue, and any other key is left unhandled.
     */
    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragmentManager = fragmentManager!!
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                return true
            }
        }
        return false
    }

    private fun onSaveClicked(view: View) {
        val isNetworkAvailable = isNetworkAvailable()

        // When offline, the short-circuit skips validateInputs entirely, and the offline message
        // is set after this chain; when online, validateInputs shows its own errors.
        if (!isNetworkAvailable || !validateInputs()) {
            // errors are already shown by validateInputs or below
        } else if (!checkNewPassword.isValidText() || !newPassword.isValidText() || checkNewPassword.text.toString() != newPassword.text.toString()) {
        } else {
            // Both inputs passed every check here, so any invalid highlighting left from an
            // earlier attempt is cleared before the request starts.
            newPassword.setValidInput(true)
            checkNewPassword.setValidInput(true)
            saveButton.setLoadAnimation(true)

            AuthService.getInstance().changePassword(null, newPassword.text.toString(), object :
                AuthService.SignUpCallback {
                override fun onResult(code: ApiCode) {
                    // The animation is stopped before the isAdded check. Results arriving after
                    // detach are otherwise dropped; the other views change on the UI thread.
                    saveButton.setLoadAnimation(false)
                    if(!isAdded) return

                    when (code) {
                        ApiCode.NO_ERROR -> {
                            activity?.runOnUiThread {
                                // getListener may return null, in which case only the toast and
                                // goBack happen.
                                val fragment = getListener()
                                fragment?.onPasswordChanged()
                                Toast.makeText(activity, resources.getText(R.string.password_changed_message), Toast.LENGTH_SHORT).show()
                                goBack()
                            }
                        }
                        else -> {
                            // Any non-success code marks both fields invalid and shows the string
                            // resource carried by that code itself.
                            activity?.runOnUiThread {
                                newPassword.setValidInput(false)
                                checkNewPassword.setValidInput(false)
                                errorText.text = resources.getString(code.resource)
                                errorText.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        }

        // Runs after the branch chain; since validateInputs was skipped when offline, this is the
        // only message set for that case, and isAdded guards the resource lookup.
        if (!isNetworkAvailable) {
            if(isAdded) {
                errorText.text = resources.getString(R.string.no_connection_error)
                errorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each failing check overwrites errorText, so the last failure's message is the one shown. The
     * mismatch check runs only when both fields passed their patterns. Example: both fields match
     * the pattern but differ, which gives INVALID_PASSWORD_CONFIRMATION with both fields marked
     * invalid.
     */
    private fun validateInputs(): Boolean {
        var validMail = true

        // Hidden first so that a passing run leaves no stale message; each failing check makes it
        // visible again.
        errorText.visibility = View.INVISIBLE

        if (!checkNewPassword.isValidText()) {
            errorText.text = resources.getString(ApiCode.INVALID_PASSWORD.resource)
            errorText.visibility = View.VISIBLE
            checkNewPassword.setValidInput(false)
            validMail = false
        }

        if (!newPassword.isValidText()) {
            errorText.text = resources.getString(ApiCode.INVALID_PASSWORD.resource)
            errorText.visibility = View.VISIBLE
            newPassword.setValidInput(false)
            validMail = false
        }

        if(validMail && checkNewPassword.text.toString() != newPassword.text.toString()){
            errorText.text = resources.getString(ApiCode.INVALID_PASSWORD_CONFIRMATION.resource)
            errorText.visibility = View.VISIBLE
            newPassword.setValidInput(false)
            checkNewPassword.setValidInput(false)
            validMail = false
        }

        return validMail
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)

        AnalyticsHelper.logChangePasswordScreen()

        // These lateinit views must be assigned here before any click or key handler uses them;
        // the !! throws if an id is missing from the layout.
        topBar = view.findViewById(ResourceIds.top_bar)!!
        saveButton = view.findViewById(ResourceIds.finalize)!!
        newPassword = view.findViewById(ResourceIds.new_password)!!
        checkNewPassword = view.findViewById(ResourceIds.check_password)!!
        newPassword.setOnTouchListener(NoOpTouchListener())
        checkNewPassword.setOnTouchListener(NoOpTouchListener())
        errorText = view.findViewById(ResourceIds.error)!!

        errorText.visibility = View.INVISIBLE

        // Both fields share the same PASSWORD pattern from Validator.
        newPassword.patternRegex = Validator.getInstance().getPattern(Validator.InputType.PASSWORD)
        checkNewPassword.patternRegex = Validator.getInstance().getPattern(Validator.InputType.PASSWORD)

        val dimenRadius = resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat()

        // The theme's optional statusBarColor wins over primaryDarkColor, and topBarColor likewise
        // wins over primaryColor; theme itself is asserted non-null.
        if(AppConfig.getInstance().theme!!.statusBarColor != null){
            setStatusBarColor(AppConfig.getInstance().theme!!.statusBarColor!!)
        }else{
            setStatusBarColor(AppConfig.getInstance().theme!!.primaryDarkColor)
        }
        if(AppConfig.getInstance().theme!!.topBarColor != null){
            topBar.setBarColor(AppConfig.getInstance().theme!!.topBarColor!!)
        }else{
            topBar.setBarColor(AppConfig.getInstance().theme!!.primaryColor)
        }
        saveButton.setBackgroundColor(AppConfig.getInstance().theme!!.primaryColor)

        topBar.setLeftButtonClickListener{
            onTopBarBack()
        }

        // Replaces the plain background color set just above with a ripple drawable built from the
        // primary and dark colors, rounded by the button corner radius.
        saveButton.background = DrawableFactory.createRippleDrawable(
                AppConfig.getInstance().theme!!.primaryColor, AppConfig.getInstance().theme!!.primaryDarkColor, dimenRadius
        )

        view.setOnKeyListener { v, keyCode, event ->
            onKeyBack(v, keyCode, event)
        }
        saveButton.setOnClickListener {
            onSaveClicked(it)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
