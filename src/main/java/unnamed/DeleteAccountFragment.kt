/*
 * Screen that deletes the signed-in account after the user enters a password. onCreateView binds
 * the views, applies the session colors and wires the top bar and delete button. A click runs
 * onDeleteClicked, which checks the input locally, then calls SignUpApi.deleteAccount and reacts
 * to the returned ApiCode. Success marks the account deleted, shows a toast and ends the flow; any
 * other code shows that code's message in the error label.
 */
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

class DeleteAccountFragment : BaseFragment() {
    lateinit var topBar:CustomTopBar
    lateinit var password: CustomInputText
    lateinit var title: TextView
    lateinit var deleteButton: CustomLoadButton
    lateinit var error: TextView

    /**
     * Input that fails the local check never reaches the API; it only shows the invalid-password
     * message. While the request runs, the button shows its loading animation.
     */
    fun onDeleteClicked(v: View?){
        if (isInputValid()) {
            password.setValidInput(true)
            deleteButton.setLoadAnimation(true)
            SignUpApi.getInstance()
                .deleteAccount(password.text.toString(), object : SignUpApi.SignUpCallback {
                    override fun onResult(code: ApiCode) {
                        // The animation is stopped before the isAdded check, so it is reset even
                        // when the fragment has been detached meanwhile; the rest then returns
                        // early, since resources and activity need an attached fragment.
                        deleteButton.setLoadAnimation(false)
                        if (!isAdded) {
                            return
                        }
                        when (code) {
                            ApiCode.NO_ERROR -> {
                                RequestHelper.onAccountDeleted()
                                activity?.runOnUiThread { Toast.makeText(activity, resources.getText(R.string.account_deleted), Toast.LENGTH_SHORT).show() }
                                finishFlow()
                            }
                            else -> {
                                activity?.runOnUiThread {
                                    // Each ApiCode carries its own string resource, so the message
                                    // shown follows the code returned.
                                    error.text = resources.getString(code.resource)
                                    error.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
        }else{
            if (isAdded) {
                error.text = resources.getString(R.string.invalid_password)
                error.visibility = View.VISIBLE
            }
        }
    }

    private fun isInputValid() = password.isValidText()

    private fun navigateBack() {
        goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_delete_account,container,false)
        val cornerRadius: Float = resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat()

        Tracker.trackDeleteAccountScreen()


        // The !! assertions throw during onCreateView if the layout lacks any of these ids.
        topBar = layout.findViewById(ResourceIds.top_bar)!!
        password = layout.findViewById(ResourceIds.password)!!
        title = layout.findViewById(ResourceIds.delete_accout_title)!!
        deleteButton = layout.findViewById(ResourceIds.delete_button)!!
        error = layout.findViewById(ResourceIds.error)!!

        // AppSession colors must be set before this screen is shown, since every access asserts
        // they are non-null.
        title.setTextColor(AppSession.getInstance().colors!!.primaryColor)
        deleteButton.background = DrawableFactory.createButtonBackground(
            AppSession.getInstance().colors!!.primaryColor,
            AppSession.getInstance().colors!!.primaryDarkColor,
            cornerRadius
        )

        password.setOnTouchListener(EmptyTouchListener())


        topBar.setLeftButtonClickListener(this::navigateBack)

        // The status bar falls back to primaryDarkColor and the top bar to primaryColor when no
        // specific color is configured.
        if (AppSession.getInstance().colors!!.statusBarColor != null) {
            setStatusBarColor(AppSession.getInstance().colors!!.statusBarColor!!)
        } else {
            setStatusBarColor(AppSession.getInstance().colors!!.primaryDarkColor)
        }

        if (AppSession.getInstance().colors!!.topBarColor != null) {
            topBar.setBarColor(AppSession.getInstance().colors!!.topBarColor!!)
        } else {
            topBar.setBarColor(AppSession.getInstance().colors!!.primaryColor)
        }

        deleteButton.setOnClickListener(this::onDeleteClicked)

        return layout
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }
}
