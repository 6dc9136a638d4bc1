/*
 * Builds the change-email screen and sends the new address, together with the current password, as
 * a SignUpData request through AuthService. onCreateView inflates the layout, binds every lateinit
 * view, applies colors from AppConfig colorPrefs and wires the listeners, so it must run before
 * any other method here. A save click checks the password first, then the new e-mail, and only
 * then calls signUp. The result code is handled on the UI thread: success shows a toast and leaves
 * the screen, and failures mark an input invalid and show a message. All error messages share
 * errorText, which is hidden on creation and again at each e-mail check.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.SignUpData
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton
import com.fennenex.loginccid.CustomView.CustomTopBar

/**
 * Fragment that shows views to change email. It requires the e-mail and the password to be inserted.
 */
class ChangeEmailFragment : BaseFragment() {

    /**
     * Emptied by clearViewMap, which onDestroyView calls.
     */
    private val viewMap = LinkedHashMap<Int, View>()

    /**
     * All these are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topBar: CustomTopBar
    lateinit var password: CustomInputText
    lateinit var newEmail: CustomInputText
    lateinit var currentEmail: TextView
    lateinit var saveButton: CustomLoadButton
    lateinit var errorText: TextView

    /**
     * On top bar left click. Goes to back.
     */
    private fun onTopBarLeftClick() {
        goBack()
    }

    /**
     * On back key listener. Validates if it is really a back key press.
     */
    private fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        // For the back key, pops the back stack when it has entries and returns false, so the
        // event is not consumed. With an empty stack it returns true and consumes the key. Any
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // fragmentManager!! throws if the fragment is not attached when the key arrives.
            if (fragmentManager!!.backStackEntryCount > 0) {
                fragmentManager!!.popBackStack()
            } else {
                return true
            }
        }
        return false
    }

    private fun onSaveClick(v: View) {
        // Computed once so the else-if branch below sees the same result as the first test.
        val canProceed = canProceed()

        // The && short-circuits, so validateEmail and its errorText changes run only when the
        // password is valid. If the password is valid but the e-mail is not, neither branch sets
        // text here, because validateEmail has already shown its message.
        if (canProceed && validateEmail()) {
            val signUpData = SignUpData()
            signUpData.email = newEmail.text.toString()
            signUpData.password = password.text.toString()

            // Started before the request and stopped in the callback for every result code.
            saveButton.setLoadAnimation(true)

            AuthService.instance.signUp(
                signUpData,
                object : AuthService.SignUpCallback {
                    // The animation stops first. The result is handled only while the fragment is
                    // still added; otherwise it is dropped.
                    override fun onSignUpResult(code: ApiCode) {
                        saveButton.setLoadAnimation(false)

                        if (isAdded) activity?.run {
                            runOnUiThread {
                                handleApiResult(code)
                            }
                        }
                    }

                    private fun handleApiResult(code: ApiCode) {
                        // NO_ERROR leaves the screen. DUPLICATED_EMAIL and INVALID_EMAIL mark
                        // newEmail invalid, and any other code marks password invalid. Every
                        // failure shows the string of the code's resource.
                        when (code) {

                            ApiCode.NO_ERROR -> {
                                Toast.makeText(
                                    activity,
                                    resources.getText(R.string.change_email_success),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                // Runs only when a listener is set, before goBack.
                                signUpListener?.run()
                                goBack()
                            }
                            ApiCode.DUPLICATED_EMAIL -> {
                                newEmail.setValidInput(false)
                                // This already runs inside runOnUiThread, and
                                // Activity.runOnUiThread runs the action at once when called on
                                // the UI thread.
                                activity?.run {
                                    runOnUiThread {
                                        showDuplicatedEmailError(code)
                                    }
                                }
                            }
                            ApiCode.INVALID_EMAIL -> {
                                newEmail.setValidInput(false)
                                activity?.run {
                                    runOnUiThread {
                                        showInvalidEmailError(code)
                                    }
                                }
                            }
                            else -> {
                                password.setValidInput(false)
                                activity?.run {
                                    runOnUiThread {
                                        showGenericError(code)
                                    }
                                }
                            }
                        }
                    }

                    // The three show methods do the same thing: set errorText from code.resource
                    // and make it visible.
                    private fun showDuplicatedEmailError(code: ApiCode) {
                        errorText.text = resources.getText(code.resource)
                        errorText.visibility = View.VISIBLE
                    }

                    private fun showInvalidEmailError(code: ApiCode) {
                        errorText.text = resources.getText(code.resource)
                        errorText.visibility = View.VISIBLE
                    }

                    private fun showGenericError(code: ApiCode) {
                        errorText.text = resources.getText(code.resource)
                        errorText.visibility = View.VISIBLE
                    }
                })
        } else if (!canProceed) {
            // Fragment.resources needs an attached context, hence the isAdded guard.
            if (isAdded) {
                errorText.text = resources.getString(R.string.generic_error)
                errorText.visibility = View.VISIBLE
            }
        }
    }

    override fun clearViewMap() {
        viewMap.clear()
    }

    /**
     * Lint flags setting a touch listener on a view without performClick handling; the password
     * listener below triggers it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        val mainView = inflater.inflate(R.layout.fragment_change_email, container, false)
        // A pixel size converted to Float for the ripple drawable's corner radius.
        val radius = resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat()

        AnalyticsHelper.instance

        // Each !! makes a missing view id fail here, at creation, rather than later on first use.
        topBar = mainView.findViewById(ResourceIds.top_bar)!!
        password = mainView.findViewById(ResourceIds.password)!!
        newEmail = mainView.findViewById(ResourceIds.new_email)!!
        currentEmail = mainView.findViewById(ResourceIds.current_email)!!
        errorText = mainView.findViewById(ResourceIds.error)!!
        // INVISIBLE still takes layout space, so showing an error later does not move the other
        // views.
        errorText.visibility = View.INVISIBLE
        // With no profile, null text leaves the TextView empty.
        currentEmail.text = AppConfig.instance.profile?.email
        saveButton = mainView.findViewById(ResourceIds.finalize)!!
        saveButton.background = DrawableFactory.createRippleDrawable(
            AppConfig.instance.colorPrefs!!.primaryColor(),
            AppConfig.instance.colorPrefs!!.secondaryColor(),
            radius
        )

        password.setOnTouchListener(NoOpTouchListener())

        // newEmail is checked against this EMAIL pattern from Validator.
        newEmail.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.EMAIL))

        // Status bar uses the accent color if set, else the secondary color. The top bar uses the
        // bar color if set, else the primary color. A null colorPrefs throws at the first !!.
        if (AppConfig.instance.colorPrefs!!.accentColor() != null) {
            setStatusColor(AppConfig.instance.colorPrefs!!.accentColor()!!)
        } else {
            setStatusColor(AppConfig.instance.colorPrefs!!.secondaryColor())
        }

        if (AppConfig.instance.colorPrefs!!.barColor() != null) {
            topBar.setBarColor(AppConfig.instance.colorPrefs!!.barColor()!!)
        } else {
            topBar.setBarColor(AppConfig.instance.colorPrefs!!.primaryColor())
        }

        topBar.setLeftButtonClickListener {
            onTopBarLeftClick()
        }

        // Sets password as the next field to select after newEmail.
        newEmail.setNextEditTextToSelect(password)

        mainView.setOnKeyListener { _v, keyCode, event ->
            onBackKey(_v, keyCode, event)
        }

        saveButton.setOnClickListener { _v ->
            onSaveClick(_v)
        }
        return mainView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewMap()
    }

    /** The password is needed to change the e-mail. */
    private fun canProceed() = password.isValidText()

    private fun validateEmail(): Boolean {
        errorText.visibility = View.INVISIBLE

        return if (
            newEmail.isValidText()
            && newEmail.text.toString() != AppConfig.instance.profile?.email
        ) {
            true
        } else {
            errorText.text = resources.getString(ApiCode.INVALID_EMAIL.resource)
            errorText.visibility = View.VISIBLE
            newEmail.setValidInput(false)
            false
        }
    }


}
