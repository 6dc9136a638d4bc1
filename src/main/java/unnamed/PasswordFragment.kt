package unnamed

import android.os.Bundle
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

/**
 * Changes the password of an account that has one: the current password, then the new one twice.
 * The account settings screen opens it and hears of the change.
 */
class PasswordFragment : BaseFragment() {
    lateinit var currentPassword: CustomInputText
    lateinit var newPassword: CustomInputText
    lateinit var checkNewPassword: CustomInputText
    lateinit var saveButton: CustomLoadButton
    lateinit var errorText: TextView

    private fun showError(text: CharSequence) {
        errorText.text = text
        errorText.visibility = View.VISIBLE
    }

    private fun onSaveClicked() {
        errorText.visibility = View.INVISIBLE
        when {
            !isNetworkAvailable -> showError(resources.getString(R.string.no_connection_error))
            !currentPassword.isValidText() -> showError(resources.getString(R.string.invalid_password))
            !newPassword.isValidText() -> showError(resources.getString(ApiCode.INVALID_PASSWORD.resource))
            newPassword.text.toString() != checkNewPassword.text.toString() ->
                showError(resources.getString(ApiCode.INVALID_PASSWORD_CONFIRMATION.resource))
            else -> {
                saveButton.setLoadAnimation(true)
                AuthService.changePassword(currentPassword.text.toString(), newPassword.text.toString(), object : AuthService.SignUpCallback {
                    override fun onResult(code: ApiCode) {
                        saveButton.setLoadAnimation(false)
                        if (!isAdded) return
                        activity?.runOnUiThread {
                            if (code == ApiCode.NO_ERROR) {
                                getListener()?.onPasswordChanged()
                                Toast.makeText(activity, resources.getText(R.string.password_changed_message), Toast.LENGTH_SHORT).show()
                                goBack()
                            } else {
                                currentPassword.setValidInput(false)
                                showError(resources.getString(code.resource))
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_password, container, false)
        val theme = AppConfig.getInstance().theme!!
        val topBar = view.findViewById<CustomTopBar>(ResourceIds.top_bar)!!
        currentPassword = view.findViewById(ResourceIds.password)!!
        newPassword = view.findViewById(ResourceIds.new_password)!!
        checkNewPassword = view.findViewById(ResourceIds.check_password)!!
        saveButton = view.findViewById(ResourceIds.finalize)!!
        errorText = view.findViewById(ResourceIds.error)!!
        newPassword.patternRegex = Validator.getInstance().getPattern(Validator.InputType.PASSWORD)
        setStatusBarColor(theme.statusBarColor ?: theme.primaryDarkColor)
        topBar.setBarColor(theme.topBarColor ?: theme.primaryColor)
        topBar.setLeftButtonClickListener { goBack() }
        saveButton.background = DrawableFactory.createRippleDrawable(theme.primaryColor, theme.primaryDarkColor,
            resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat())
        saveButton.setOnClickListener { onSaveClicked() }
        return view
    }
}
