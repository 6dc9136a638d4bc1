/*
 * Base login screen fragment: subclasses supply the layout and each view through abstract create
 * methods, and this class themes those views, wires their clicks and drives email, Apple, Facebook
 * and Google sign-in through AuthManager. onCreateView inflates the layout, fills every lateinit
 * view field through initViews and applies the theme from AppConfig. onActivityCreated then sets
 * the status bar, legal links, sign-up text, button backgrounds, click listeners and footer, so it
 * depends on the views created earlier. Each login path puts its button into a loading state that
 * makes the other controls unclickable, and the request listener ends that state when the result
 * arrives, unless the fragment is no longer added. Recover-password and sign-up screens open as
 * new fragments on top of this one, which is hidden and put on the back stack.
 */
package unnamed

import com.fennenex.cifraclub.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton

abstract class LoginFragment : BaseFragment() {

    /**
     * Read from AppConfig in onCreateView and may stay null. While it is null, the legal-link
     * spans open nothing. Other classes can read it, but only this class sets it.
     */
    var webNavigator: AdDisplayer? = null
        private set
    /**
     * Kept so that a later openSignUp can remove the previous instance, and so that
     * onRequestPermissionsResult can forward results to it.
     */
    private var signUpFragment: SignUpFragment2? = null
    /**
     * Kept so that onRecoverPasswordClick can remove the previous instance before adding a new
     * one.
     */
    private var recoverPasswordFragment: RecoverPasswordFragment? = null

    /**
     * None of these view fields may be read before initViews has run inside onCreateView. Reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var titleImageView: ImageView
    lateinit var emailEditTextView: CustomInputText
    lateinit var passwordEditTextView: CustomInputText
    // Login with Email button
    lateinit var defaultLoginButton: CustomLoadButton
    lateinit var recoverPasswordTextView: TextView
    // Login with Facebook button
    lateinit var facebookLoginTextView: TextView
    lateinit var facebookLoginButton: CustomLoadButton
    // Login with Google button
    lateinit var googleLoginTextView: TextView
    lateinit var googleLoginButton: CustomLoadButton
    // Login with Apple button
    lateinit var appleLoginTextView: TextView
    lateinit var appleLoginButton: CustomLoadButton
    lateinit var errorTextView: TextView
    lateinit var backgroundView: View
    lateinit var exitButton: ImageView
    lateinit var signUpButton: TextView
    lateinit var termsTextView: TextView
    lateinit var footerImage: LinearLayout
    lateinit var footerOldImages: LinearLayout
    /**
     * Assigned in onCreateView before initViews calls the create methods, so those methods can
     * look their views up in it.
     */
    lateinit var rootView: View

    /**
     * Layout resource that onCreateView inflates into rootView.
     */
    @LayoutRes
    abstract fun getLayout(): Int

    /**
     * Must return a resolved color int, not a resource id. onActivityCreated passes it the
     * application context and hands the result to setStatusBarColor.
     */
    @ColorInt
    abstract fun getStatusBarColor(context: Context): Int

    /**
     * Each create method is called once per onCreateView, in the order written in initViews, after
     * rootView exists. Its result is stored in the field of the same type.
     */
    abstract fun createTitleImageView(): ImageView
    abstract fun createEmailInput(): CustomInputText
    abstract fun createPasswordInput(): CustomInputText
    abstract fun createDefaultLoginButton(): CustomLoadButton
    abstract fun createRecoverPasswordTextView(): TextView
    abstract fun createFacebookLoginTextView(): TextView
    abstract fun createFacebookLoginButton(): CustomLoadButton
    abstract fun createGoogleLoginTextView(): TextView
    abstract fun createGoogleLoginButton(): CustomLoadButton
    abstract fun createAppleLoginTextView(): TextView
    abstract fun createAppleLoginButton(): CustomLoadButton
    abstract fun createErrorTextView(): TextView
    abstract fun createBackgroundView(): View
    abstract fun createExitButton(): ImageView
    abstract fun createSignUpButton(): TextView
    abstract fun createTermsTextView(): TextView
    abstract fun createFooterImage(): LinearLayout
    abstract fun createFooterOldImages(): LinearLayout

    /**
     * Runs after onCreateView, so every view field is already set. The order matters: applyTheme
     * replaces the backgrounds that were set earlier, and bindClickListeners decides which social
     * buttons are visible. Throws IllegalStateException when the config holds no theme, the same
     * check onCreateView makes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val theme = AppConfig.holder.get().theme
                ?: throw IllegalStateException("theme is null")

        AnalyticsHelper.trackLoginScreen()

        // The application context, not the activity, is used to resolve the status bar color, the
        // sign-up text color and the package name checked by updateFooter.
        val activityContext = requireActivity().applicationContext
        setStatusBarColor(getStatusBarColor(activityContext))
        setupLegalLinks()
        applySignUpText(activityContext, theme)
        applyTheme(theme)
        bindClickListeners()
        updateFooter(activityContext)
    }

    /**
     * Subclasses that override this must call it, because it inflates the layout and initialises
     * every view field. The config is read once here. webNavigator is stored even when it is null,
     * and the missing-theme check throws before anything is inflated.
     */
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = AppConfig.holder.get()
        val theme = config.theme
        webNavigator = config.webNavigator // can be null
        if (theme == null) {
            throw IllegalStateException("theme is null")
        }

        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // system.
        rootView = inflater.inflate(getLayout(), container, false)

        // Has to follow the inflation, since the create methods may search rootView.
        initViews()

        // INVISIBLE rather than GONE keeps the error line's space in the layout, so showing an
        // error later does not shift the other views.
        errorTextView.visibility = View.INVISIBLE
        backgroundView.background = theme.background
        recoverPasswordTextView.setTextColor(theme.bottomTextColor)
        titleImageView.setImageDrawable(theme.title)

        // Only the email input gets a validation pattern here. Its isValidText result is what
        // onDefaultLoginClick checks before sending a request.
        emailEditTextView.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.EMAIL))

        // Clears focus from both inputs so that neither starts out focused.
        passwordEditTextView.clearFocus()
        emailEditTextView.clearFocus()

        // Sets the same background again and, for the CIFRACLUB provider, adds a tint.
        applyBackground(theme.background)

        return rootView
    }

    /**
     * Results are forwarded only while the sign-up fragment exists and is added. Otherwise only
     * the base handling runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (signUpFragment != null && signUpFragment!!.isAdded) {
            signUpFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Calling this again replaces every view field with a new result from its create method.
     * Fields that are not assigned here, rootView and the three label fields being used later,
     * depend on this running first.
     */
    fun initViews() {
        titleImageView = createTitleImageView()
        emailEditTextView = createEmailInput()
        passwordEditTextView = createPasswordInput()
        defaultLoginButton = createDefaultLoginButton()
        recoverPasswordTextView = createRecoverPasswordTextView()
        facebookLoginTextView = createFacebookLoginTextView()
        facebookLoginButton = createFacebookLoginButton()
        googleLoginTextView = createGoogleLoginTextView()
        googleLoginButton = createGoogleLoginButton()
        appleLoginTextView = createAppleLoginTextView()
        appleLoginButton = createAppleLoginButton()
        signUpButton = createSignUpButton()
        errorTextView = createErrorTextView()
        backgroundView = createBackgroundView()
        exitButton = createExitButton()
        termsTextView = createTermsTextView()
        footerImage = createFooterImage()
        footerOldImages = createFooterOldImages()
    }

    /**
     * The Apple button is shown only when appleClientId is non-empty; otherwise it is GONE and
     * gets no listener. Without a connection a click only shows a toast and never enters the
     * loading state. With a connection, the button starts loading, the general error and the Apple
     * label are hidden, and loginWithApple runs with this fragment's manager.
     */
    fun setupAppleLogin() {
        val config = AppConfig.holder.get()
        if (config.appleClientId.isNotEmpty()) {
            appleLoginButton.visibility = View.VISIBLE
            appleLoginButton.setOnClickListener {
                if (checkNetworkConnection()) {
                    setButtonLoading(true, appleLoginButton)
                    // Passing false hides the view. Passing null as text leaves its current text
                    // unchanged.
                    showErrorText(false, errorTextView, null)
                    showErrorText(false, appleLoginTextView, null)

                    val fragmentManager = fragmentManager ?: return@setOnClickListener
                    AuthManager.loginWithApple(fragmentManager,
                            object : AuthManager.RequestListener {
                                override fun onRequestResult(code: ApiCode, response: Any?) {
                                    // A result that arrives after the fragment is detached is
                                    // dropped here, before resources or views are touched.
                                    if (!isAdded) {
                                        return
                                    }

                                    if (code != ApiCode.NO_ERROR) {
                                        // Any code other than NO_ERROR is reported as a toast
                                        // built from that code's string resource.
                                        Toast.makeText(activity, resources.getText(code.resource), Toast.LENGTH_SHORT).show()
                                    }
                                    setButtonLoading(false, appleLoginButton)
                                    // Passing true with null text makes the Apple label visible
                                    // again with its existing text, undoing the hide from the
                                    // click.
                                    showErrorText(true, appleLoginTextView, null)
                                }
                            })
                } else {
                    Toast.makeText(activity, resources.getString(R.string.noConnection), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            appleLoginButton.visibility = View.GONE
        }
    }

    /**
     * Follows the same flow as setupAppleLogin. Here the button is gated on isFacebookVisible, and
     * an Activity, not a fragment manager, is passed to AuthManager.
     */
    fun setupFacebookLogin() {
        val config = AppConfig.holder.get()
        if (config.isFacebookVisible) {
            facebookLoginButton.visibility = View.VISIBLE
            facebookLoginButton.setOnClickListener {
                if (checkNetworkConnection()) {
                    setButtonLoading(true, facebookLoginButton)
                    showErrorText(false, errorTextView, null)
                    showErrorText(false, facebookLoginTextView, null)

                    val activity = activity ?: return@setOnClickListener
                    AuthManager.loginWithFacebook(activity, object : AuthManager.RequestListener {
                        override fun onRequestResult(code: ApiCode, response: Any?) {
                            if (!isAdded) {
                                return
                            }

                            if (code != ApiCode.NO_ERROR) {
                                Toast.makeText(getActivity(), resources.getText(code.resource), Toast.LENGTH_SHORT).show()
                            }
                            setButtonLoading(false, facebookLoginButton)
                            showErrorText(true, facebookLoginTextView, null)
                        }
                    })
                } else {
                    Toast.makeText(getActivity(), resources.getString(R.string.noConnection), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            facebookLoginButton.visibility = View.GONE
        }
    }

    /**
     * Follows the same flow as setupFacebookLogin, gated on isGoogleVisible and calling
     * loginWithGoogle.
     */
    fun setupGoogleLogin() {
        val config = AppConfig.holder.get()
        if (config.isGoogleVisible) {
            googleLoginButton.visibility = View.VISIBLE
            googleLoginButton.setOnClickListener {
                if (checkNetworkConnection()) {
                    setButtonLoading(true, googleLoginButton)
                    showErrorText(false, errorTextView, null)
                    showErrorText(false, googleLoginTextView, null)

                    val activity = activity ?: return@setOnClickListener
                    AuthManager.loginWithGoogle(activity, object : AuthManager.RequestListener {
                        override fun onRequestResult(code: ApiCode, response: Any?) {
                            if (!isAdded) {
                                return
                            }

                            if (code != ApiCode.NO_ERROR) {
                                Toast.makeText(getActivity(), resources.getText(code.resource), Toast.LENGTH_SHORT).show()
                            }
                            setButtonLoading(false, googleLoginButton)
                            showErrorText(true, googleLoginTextView, null)
                        }
                    })
                } else {
                    Toast.makeText(getActivity(), resources.getString(R.string.noConnection), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            googleLoginButton.visibility = View.GONE
        }
    }

    /**
     * Always sets the background. A tint from the backgroundTint color is added only when the
     * registration provider is CIFRACLUB and the view is an AppCompatImageView. A null regID makes
     * the safe call give null, so no tint is applied. The lint suppression covers the restricted
     * supportBackgroundTintList setter.
     */
    @SuppressLint("RestrictedApi")
    fun applyBackground(background: Drawable) {
        backgroundView.background = background

        val context = requireContext()
        val regId = AppConfig.holder.get().regID
        if (regId?.appProvider === AppProvider.CIFRACLUB && backgroundView is AppCompatImageView) {
            (backgroundView as AppCompatImageView).supportBackgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.backgroundTint)
        }
    }

    /**
     * When made visible with null text, the view keeps its previous text. When hidden it becomes
     * INVISIBLE and its text stays as it was.
     */
    private fun applyErrorText(visible: Boolean, text: String?, textView: TextView) {
        if (visible) {
            if (text != null) {
                textView.text = text
            }
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.INVISIBLE
        }
    }

    /**
     * Posting to the view's queue means the change runs on the UI thread after the current work,
     * even when a request callback calls this. Calls queued on the same view are applied in the
     * order they were made. The parameter order differs from applyErrorText.
     */
    fun showErrorText(visible: Boolean, textView: TextView, text: String?) {
        textView.post { applyErrorText(visible, text, textView) }
    }

    /**
     * Clickability is set for all eight controls together, while the animation changes only on the
     * given button. For example, loading true makes every control unclickable and animates this
     * one button.
     */
    fun setButtonLoading(loading: Boolean, button: CustomLoadButton) {
        setButtonsClickable(!loading)
        button.setLoadAnimation(loading)
    }

    /**
     * Finds the first occurrence of the termsOfUse and privacyPolicy strings inside the combined
     * legal text and attaches a clickable span over each. For example, if the terms string starts
     * at index 7 and is 5 characters long, its span covers 7 up to 12, with the end excluded.
     */
    fun setupLegalLinks() {
        val privacyText = resources.getString(R.string.privacyPolicy)
        val termsText = resources.getString(R.string.termsOfUse)

        val termsAndPolicySpannable = SpannableString(resources.getString(R.string.termsAndPrivacyText))

        // Opens termsOfUseUrl with the fragment's context. Nothing happens while webNavigator is
        // null.
        val termsOfUseSpan = object: ClickableSpan() {
            override fun onClick(textView: View) {
                val webNavigator = webNavigator
                if (webNavigator != null) {
                    val context = requireContext()
                    webNavigator.display(context, AppConfig.holder.get().termsOfUseUrl)
                }
            }
        }

        // Uses privacyPolicyUrl only when it is non-null and a navigator exists. Either route
        // needs webNavigator, and both use the activity as context.
        val privacyPolicySpan = object: ClickableSpan() {
            override fun onClick(textView: View) {
                val config = AppConfig.holder.get()
                val privacyPolicyUrl = config.privacyPolicyUrl
                if (privacyPolicyUrl != null) {
                    val webNavigator = webNavigator
                    if (webNavigator != null) {
                        val activity = requireActivity()
                        webNavigator.display(activity, privacyPolicyUrl)
                        return
                    }
                }

                // Falls back to the terms of use page
                val webNavigator = webNavigator
                if (webNavigator != null) {
                    val activity = requireActivity()
                    webNavigator.display(activity, config.termsOfUseUrl)
                    return
                }
            }
        }
        termsAndPolicySpannable.setSpan(
                termsOfUseSpan,
                termsAndPolicySpannable.indexOf(termsText),
                termsAndPolicySpannable.indexOf(termsText) + termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsAndPolicySpannable.setSpan(
                privacyPolicySpan,
                termsAndPolicySpannable.indexOf(privacyText),
                termsAndPolicySpannable.indexOf(privacyText) + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsTextView.text = termsAndPolicySpannable
        // ClickableSpan clicks are only delivered when the TextView has LinkMovementMethod set.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the prompt first, colored neutralText across its whole length, then appends the sign-up
     * word in the theme's bottomTextColor and bold. Because each span covers only its own string,
     * from 0 to length and exclusive at both ends, the two colors never overlap.
     */
    fun applySignUpText(context: Context, theme: ThemeColors2) {
        signUpButton.text = SpannableString(resources.getString(R.string.signUpPrompt)).apply {
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.neutralText)),
                    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        signUpButton.append(SpannableString(resources.getString(R.string.signUp)).apply {
            setSpan(
                    ForegroundColorSpan(theme.bottomTextColor),
                    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    fun applyTheme(theme: ThemeColors2) {
        // A single corner radius from the dimension resource, in pixels as a float, is shared by
        // every button built below.
        val buttonCornerRadius = resources.getDimensionPixelSize(R.dimen.buttonCornerRadius).toFloat()
        // Only the email button takes its two colors from the theme. The others resolve fixed
        // color-resource pairs through applyGradientBackground.
        defaultLoginButton.background = DrawableFactory.createRippleDrawable(
                theme.bottomTextColor,
                theme.mainButtonColor,
                buttonCornerRadius)
        applyGradientBackground(
                facebookLoginButton,
                R.color.facebookStart, R.color.facebookEnd,
                buttonCornerRadius)
        applyGradientBackground(
                googleLoginButton,
                R.color.googleStart, R.color.googleEnd,
                buttonCornerRadius)
        // The Apple button pairs appleStart with neutralButtonEnd, not with its own end color.
        applyGradientBackground(
                appleLoginButton,
                R.color.appleStart, R.color.neutralButtonEnd,
                buttonCornerRadius)
        applyGradientBackground(
                signUpButton,
                R.color.neutralButtonStart, R.color.neutralButtonEnd,
                buttonCornerRadius)
        applyGradientBackground(
                recoverPasswordTextView,
                R.color.neutralButtonStart, R.color.neutralButtonEnd,
                buttonCornerRadius)
    }

    /**
     * Resolves both color resources with requireContext, which throws if the fragment is detached,
     * and replaces any existing background on the view.
     */
    fun applyGradientBackground(view: View, @ColorRes startColor: Int, @ColorRes endColor: Int, radius: Float) {
        val context = requireContext()
        view.background = DrawableFactory.createRippleDrawable(
                ContextCompat.getColor(context, startColor),
                ContextCompat.getColor(context, endColor),
                radius)
    }

    /**
     * If the app's package name matches one of the three string resources, footerImage is shown;
     * otherwise footerOldImages is shown. Exactly one of the two footers is visible after this
     * runs.
     */
    fun updateFooter(context: Context) {
        if (arrayOf(
                        resources.getString(R.string.newFooterPackage1),
                        resources.getString(R.string.newFooterPackage2),
                        resources.getString(R.string.newFooterPackage3))
                        .contains(context.packageName)) {
            footerOldImages.visibility = View.GONE
            footerImage.visibility = View.VISIBLE
        } else {
            footerOldImages.visibility = View.VISIBLE
            footerImage.visibility = View.GONE
        }
    }

    /**
     * Besides wiring clicks, the three setup calls decide whether the Apple, Facebook and Google
     * buttons are visible at all.
     */
    fun bindClickListeners() {
        exitButton.setOnClickListener { onExitClick() }
        defaultLoginButton.setOnClickListener { onDefaultLoginClick() }
        recoverPasswordTextView.setOnClickListener { onRecoverPasswordClick() }
        setupAppleLogin()
        setupFacebookLogin()
        setupGoogleLogin()
        signUpButton.setOnClickListener { openSignUp() }
    }

    private fun onExitClick() {
        closeScreen()
    }

    /**
     * Hides any earlier error first. When both inputs are valid, it marks them valid, starts
     * loading and sends the trimmed-free input text to loginWithEmail. If validation fails, the
     * email is checked first: when both inputs are invalid, only the email is flagged and
     * INVALID_EMAIL is shown.
     */
    private fun onDefaultLoginClick() {
        showErrorText(false, errorTextView, null)
        if (checkNetworkConnection()) {
            if (emailEditTextView.isValidText && passwordEditTextView.isValidText) {
                emailEditTextView.setValidInput(true)
                passwordEditTextView.setValidInput(true)
                setButtonLoading(true, defaultLoginButton)
                AuthManager.loginWithEmail(emailEditTextView.text.toString(), passwordEditTextView.text.toString(), object : AuthManager.RequestListener {
                    override fun onRequestResult(code: ApiCode, response: Any?) {
                        if (!isAdded) {
                            return
                        }

                        setButtonLoading(false, defaultLoginButton)
                        // Visibility follows the code: NO_ERROR hides errorTextView and every
                        // other code shows its string. The string is looked up even for NO_ERROR,
                        // so that code must also carry a valid string resource.
                        showErrorText(code !== ApiCode.NO_ERROR, errorTextView, resources.getString(code.resource))

                        // Decides which inputs are flagged. UNAUTHORIZED flags only the password.
                        // INVALID_USER_PASSWORD, INVALID_PASSWORD and unlisted codes flag both
                        // inputs. DUPLICATED_EMAIL and INVALID_EMAIL flag only the email. NO_ERROR
                        // and CONNECT_ERROR clear both, and CONNECT_ERROR still shows its text.
                        fun showErrorForCode(code: ApiCode) {
                            when (code) {
                                ApiCode.UNAUTHORIZED -> {
                                    passwordEditTextView.setValidInput(false)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                ApiCode.INVALID_USER_PASSWORD -> {
                                    passwordEditTextView.setValidInput(false)
                                    emailEditTextView.setValidInput(false)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                ApiCode.DUPLICATED_EMAIL -> {
                                    emailEditTextView.setValidInput(false)
                                    passwordEditTextView.setValidInput(true)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                ApiCode.NO_ERROR -> {
                                    passwordEditTextView.setValidInput(true)
                                    emailEditTextView.setValidInput(true)
                                }
                                ApiCode.CONNECT_ERROR -> {
                                    passwordEditTextView.setValidInput(true)
                                    emailEditTextView.setValidInput(true)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                ApiCode.INVALID_PASSWORD -> {
                                    passwordEditTextView.setValidInput(false)
                                    emailEditTextView.setValidInput(false)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                ApiCode.INVALID_EMAIL -> {
                                    emailEditTextView.setValidInput(false)
                                    passwordEditTextView.setValidInput(true)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                                else -> {
                                    passwordEditTextView.setValidInput(false)
                                    emailEditTextView.setValidInput(false)
                                    showErrorText(true, errorTextView, resources.getString(code.resource))
                                }
                            }
                        }

                        // Only UNAUTHORIZED is handled through the activity's UI thread, and it is
                        // skipped when the activity is null. Every other code is handled directly
                        // on the thread that delivered the result.
                        if (code === ApiCode.UNAUTHORIZED) {
                            activity?.runOnUiThread { showErrorForCode(code) }
                        } else {
                            showErrorForCode(code)
                        }
                    }
                })
            } else if (!emailEditTextView.isValidText) {
                val errorCode = ApiCode.INVALID_EMAIL
                emailEditTextView.setValidInput(false)
                showErrorText(true, errorTextView, resources.getString(errorCode.resource))
            } else {
                val errorCode = ApiCode.INVALID_PASSWORD
                passwordEditTextView.setValidInput(false)
                showErrorText(true, errorTextView, resources.getString(errorCode.resource))
            }
        } else {
            Toast.makeText(activity, resources.getString(R.string.noConnection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Needs a connection. In one transaction it removes any previous instance, adds a new one to
     * ResourceIds.fragmentContainer, hides this fragment and records the change on the back stack,
     * so pressing Back reverses all of it. fragmentManager!! throws if the fragment is not
     * attached.
     */
    private fun onRecoverPasswordClick() {
        if (checkNetworkConnection()) {
            val transaction = fragmentManager!!.beginTransaction()
            if (recoverPasswordFragment != null) {
                transaction.remove(recoverPasswordFragment!!)
            }

            recoverPasswordFragment = RecoverPasswordFragment()
            transaction.add(ResourceIds.fragmentContainer, recoverPasswordFragment!!)
            transaction.hide(this@LoginFragment)
            transaction.addToBackStack(tag)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.attach(recoverPasswordFragment!!)
            transaction.commit()
        } else {
            Toast.makeText(activity, resources.getString(R.string.noConnection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same transaction steps as onRecoverPasswordClick, but without the connection check.
     */
    private fun openSignUp() {
        val transaction = fragmentManager!!.beginTransaction()

        if (signUpFragment != null) {
            transaction.remove(signUpFragment!!)
        }

        signUpFragment = SignUpFragment2()
        transaction.add(ResourceIds.fragmentContainer, signUpFragment!!)
        transaction.hide(this@LoginFragment)
        transaction.addToBackStack(tag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.attach(signUpFragment!!)
        transaction.commit()
    }

    /**
     * The exit button and the legal links are not in this list, so they still respond while a
     * request is loading.
     */
    fun setButtonsClickable(clickable: Boolean) {
        googleLoginButton.isClickable = clickable
        appleLoginButton.isClickable = clickable
        facebookLoginButton.isClickable = clickable
        signUpButton.isClickable = clickable
        recoverPasswordTextView.isClickable = clickable
        defaultLoginButton.isClickable = clickable
        passwordEditTextView.isClickable = clickable
        emailEditTextView.isClickable = clickable
    }

    /**
     * TAG holds the simple name of LoginFragment, and logTag and tag() both return it. The
     * back-stack name in the transactions comes from the fragment's own tag property, not from
     * this value.
     */
    companion object {
        private val TAG = LoginFragment::class.java.simpleName
        val logTag: String
            get() = TAG
        fun tag() = TAG
    }
}
