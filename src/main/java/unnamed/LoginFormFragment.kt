/*
 * Supplies LoginFragment with the login form layout, the status bar color and each view of that
 * layout. Every create method looks up one view by id in rootView and asserts it is non-null, so a
 * layout without that id throws NullPointerException when the method runs. rootView must already
 * be inflated from login_form before any create method is called. viewCache2 is emptied whenever
 * the view is destroyed.
 */
package unnamed

import com.fennenex.cifraclub.R

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton

class LoginFormFragment : LoginFragment() {
    /**
     * Maps view ids to views, and it is emptied by clearViewCache and so on each onDestroyView.
     */
    private val viewCache2 = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache2.clear()
    }

    /**
     * This layout must contain every id that the create methods below look up.
     */
    override fun getLayout(): Int {
        return R.layout.login_form
    }

    /**
     * The color is resolved against the context passed in, not against the fragment's own.
     */
    override fun getStatusBarColor(context: Context): Int {
        return  ContextCompat.getColor(context, R.color.status_bar_color)
    }

    override fun createAppleLoginButton(): CustomLoadButton {
        // findViewById takes its type from the return type, so a view of another class under this
        // id fails with ClassCastException.
        return rootView.findViewById(ResourceIds.sign_in_with_apple_button)!!

    }

    override fun createAppleLoginTextView(): TextView {
        return rootView.findViewById(ResourceIds.enter_apple_text)!!
    }

    override fun createBackgroundView(): View {
        return rootView.findViewById(ResourceIds.background_view)!!
    }

    override fun createDefaultLoginButton(): CustomLoadButton {
        return rootView.findViewById(ResourceIds.enter_default)!!
    }

    override fun createEmailInput(): CustomInputText {
        return rootView.findViewById(ResourceIds.email_edit_text)!!
    }

    override fun createErrorTextView(): TextView {
        return rootView.findViewById(ResourceIds.error)!!

    }

    override fun createExitButton(): ImageView {
        return rootView.findViewById(ResourceIds.exit)!!
    }

    override fun createFacebookLoginButton(): CustomLoadButton {
        return rootView.findViewById(ResourceIds.enter_facebook)!!
    }

    /**
     * super runs first, then the cache is dropped so that it keeps no views from the destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun createFacebookLoginTextView(): TextView {
        return rootView.findViewById(ResourceIds.enter_facebook_text)!!    }

    override fun createFooterImage(): LinearLayout {
        return rootView.findViewById(ResourceIds.footer_image)!!
    }

    override fun createFooterOldImages(): LinearLayout {
        return rootView.findViewById(ResourceIds.footer_old_images)!!
    }

    override fun createGoogleLoginButton(): CustomLoadButton {
    return rootView.findViewById(ResourceIds.enter_google)!!
    }

    override fun createGoogleLoginTextView(): TextView  {
        return rootView.findViewById(ResourceIds.enter_google_text)!!
    }

    override fun createPasswordInput(): CustomInputText {
        return rootView.findViewById(ResourceIds.password_edit_text)!!
    }

    override fun createRecoverPasswordTextView(): TextView  {
        return rootView.findViewById(ResourceIds.recover_password)!!
    }

    /**
     * Sign-up is returned as a plain TextView, while the login buttons are CustomLoadButton.
     */
    override fun createSignUpButton(): TextView {
        return rootView.findViewById(ResourceIds.signup)!!
    }

    override fun createTermsTextView(): TextView {
        return rootView.findViewById(ResourceIds.terms_of_use)!!
    }

    override fun createTitleImageView(): ImageView {
        return rootView.findViewById(ResourceIds.titleImage)!!
    }

}
