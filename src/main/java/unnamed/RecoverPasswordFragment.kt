package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.API.GraphQLAPI
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton
import com.fennenex.loginccid.CustomView.CustomTopBar

/** Asks the accounts service to e-mail a password reset to the address typed; opened from login. */
class RecoverPasswordFragment : BaseFragment() {
    lateinit var email: CustomInputText
    lateinit var sendButton: CustomLoadButton
    lateinit var errorText: TextView

    private fun onSendClicked() {
        errorText.visibility = View.INVISIBLE
        if (!email.isValidText()) {
            errorText.text = resources.getString(ApiCode.INVALID_EMAIL.resource)
            errorText.visibility = View.VISIBLE
            return
        }
        sendButton.setLoadAnimation(true)
        GraphQLAPI.recoverPassword(email.text.toString(), object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code: ApiCode, result: Any) {
                sendButton.setLoadAnimation(false)
                if (!isAdded) return
                activity?.runOnUiThread {
                    if (code == ApiCode.NO_ERROR) {
                        Toast.makeText(activity, resources.getText(R.string.recover_sent), Toast.LENGTH_LONG).show()
                        goBack()
                    } else {
                        email.setValidInput(false)
                        errorText.text = resources.getString(code.resource)
                        errorText.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recover_password, container, false)
        val theme = AppConfig.getInstance().theme!!
        val topBar = view.findViewById<CustomTopBar>(ResourceIds.top_bar)!!
        email = view.findViewById(ResourceIds.email)!!
        sendButton = view.findViewById(ResourceIds.finalize)!!
        errorText = view.findViewById(ResourceIds.error)!!
        email.patternRegex = Validator.getInstance().getPattern(Validator.InputType.EMAIL)
        topBar.setBarColor(theme.topBarColor ?: theme.primaryColor)
        topBar.setLeftButtonClickListener { goBack() }
        sendButton.background = DrawableFactory.createRippleDrawable(theme.primaryColor, theme.primaryDarkColor,
            resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat())
        sendButton.setOnClickListener { onSendClicked() }
        return view
    }
}
