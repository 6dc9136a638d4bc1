/*
 * Shows the account settings screen: the user's name and avatar, buttons that open sub-screens for
 * personal data, password, email and account deletion, and up to two banners. onCreateView reads
 * the cached profile from AppConfig.holder.appConfig and wires the listeners. It then shows either
 * the create-password banner, which disables the other options, or the verify-email banner, and
 * calls fetchUserData. fetchUserData redraws from the cache and, only while a banner is visible,
 * loads a fresh profile through AuthService. It passes that profile to showUserInfo, which hides
 * each banner once its condition is met. Sub-screens are attached with attachTo(this), and
 * onAccountChanged re-runs fetchUserData.
 */
package unnamed

import com.fennenex.cifraclub.R

import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.CustomView.CustomTopBar

class AccountSettingsFragment() : ImageCropFragment(), SignUpResultListener{

    lateinit var personalDataButton: FrameLayout
    lateinit var passwordButton: FrameLayout
    lateinit var emailButton: FrameLayout
    lateinit var deleteButton: FrameLayout
    lateinit var userName: TextView
    /**
     * Create-password banner; while it is visible, setClickableAll(false) keeps the other options
     * disabled and the password button's click does nothing.
     */
    lateinit var createPassword: View
    lateinit var createPasswordButton: TextView
    lateinit var createPasswordTitle: TextView
    /**
     * Verify-email banner; it also holds cancelEmailButton when the profile has a pending email
     * change, and while it is visible the email button's click does nothing.
     */
    lateinit var verifyEmail: View
    lateinit var verifyEmailButton: TextView
    lateinit var verifyEmailTitle: TextView
    lateinit var cancelEmailButton: TextView

    lateinit var topBar: CustomTopBar

    /**
     * Uses the given profile, or the cached one if none is given; with neither, nothing changes.
     * The update is posted to the UI thread because this is also called from AuthService
     * callbacks.
     */
    fun showUserInfo(userProfile: UserProfile? = null){
        val myUserInfo  = userProfile ?: AppConfig.holder.appConfig.userProfile
        if (myUserInfo != null) {
            activity?.runOnUiThread {
                applyUserInfo(myUserInfo)
            }
        }
    }

    /**
     * Only closes banners, apart from keeping the verify banner open for a pending email. Example:
     * isVerified true with a non-blank pendingEmail takes the else branch, so the title names the
     * pending address, the cancel button shows and the banner stays visible.
     */
    private fun applyUserInfo(myUserInfo: UserProfile) {
        val hasPendingEmail =
            !myUserInfo.pendingEmail.isNullOrBlank()

        // Checking visibility first means the options are re-enabled only once, when the banner is
        // actually being closed.
        if (myUserInfo.isPasswordDefined && createPassword.visibility == View.VISIBLE) {
            verifyEmailTitle.text = String.format(
                resources.getString(R.string.verify_account_text),
                myUserInfo.email
            )
            setClickableAll(true)
            setViewVisibleAnimated(createPassword, false)
        }

        // A null or blank pendingEmail counts as no pending change.
        if (myUserInfo.isVerified && !hasPendingEmail &&
            verifyEmail.visibility == View.VISIBLE
        ) {
            verifyEmailTitle.text = String.format(
                resources.getString(R.string.verify_account_text),
                myUserInfo.email
            )
            setViewVisibleAnimated(verifyEmail, false)
            userName.text = myUserInfo.name
        } else {
            verifyEmailTitle.text = String.format(
                resources.getString(R.string.verify_account_text),
                if (hasPendingEmail) myUserInfo.pendingEmail else myUserInfo.email
            )
            cancelEmailButton.visibility = if (hasPendingEmail) View.VISIBLE else View.GONE
            // A pending email change keeps the verification banner and its cancel button visible.
            if (hasPendingEmail && verifyEmail.visibility != View.VISIBLE) {
                verifyEmail.visibility = View.VISIBLE
                // Alpha must be reset because the hide path of setViewVisibleAnimated leaves the
                // view at alpha 0, so making it VISIBLE alone would keep it invisible.
                verifyEmail.alpha = 1f
                verifyEmail.invalidate()
            }
            userName.text = myUserInfo.name
        }
    }

    /**
     * Each of these is replaced by a new instance on every click below; these first instances are
     * only attached in onCreateView.
     */
    private var verifyEmailFragment: ChangeEmailFragment = ChangeEmailFragment()
    private var passwordFragment: PasswordFragment = PasswordFragment()
    private var createPasswordFragment: ChangePasswordFragment = ChangePasswordFragment()
    private var deleteFragment: DeleteAccountFragment = DeleteAccountFragment()
    private var personalDataFragment: SignUpFragment = SignUpFragment()




    /**
     * Both directions run with zero duration, so the change takes effect at once. Hiding fades
     * alpha to 0 and HideViewOnAnimationEnd then sets GONE; showing starts from alpha 0 and sets a
     * null listener, replacing any hide listener left on the view's animator.
     */
    fun setViewVisibleAnimated(view: View, visible: Boolean){
        if(visible){
            view.visibility = View.VISIBLE

            view.alpha = 0f
            view.animate()
                .translationY(view.height.toFloat())
                .alpha(1f)
                .setDuration(0L)
                .setListener(null)
        }
        else{
            view.animate()
                .translationY(0f)
                .alpha(0f)
                .setDuration(0L)
                .setListener(HideViewOnAnimationEnd(view))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        uploadPending = true
        // Attached up front, the same way the click handlers attach each fresh instance.
        verifyEmailFragment.attachTo(this)
        createPasswordFragment.attachTo(this)
        personalDataFragment.attachTo(this)

        AnalyticsHelper.instance.trackScreen()

        val thisView = inflater.inflate(R.layout.fragment_account_settings, container, false)
        // Each lookup uses !!, so a layout missing any of these ids fails here with a
        // NullPointerException.
        avatarView = thisView.findViewById(ResourceIds.avatar)!!
        progressBar = thisView.findViewById(ResourceIds.progress_bar)!!
        progressBar!!.visibility = View.GONE
        topBar = thisView.findViewById(ResourceIds.top_bar)!!

        userName = thisView.findViewById(ResourceIds.user_name)!!


        personalDataButton = thisView.findViewById(ResourceIds.personal_data)!!
        passwordButton = thisView.findViewById(ResourceIds.password)!!
        emailButton = thisView.findViewById(ResourceIds.email)!!
        deleteButton = thisView.findViewById(ResourceIds.delete)!!

        createPassword = thisView.findViewById(ResourceIds.create_password)!!
        createPasswordButton = thisView.findViewById(ResourceIds.create_password_button)!!
        createPasswordTitle = thisView.findViewById(ResourceIds.create_password_title)!!

        verifyEmail = thisView.findViewById(ResourceIds.verify_email)!!
        verifyEmailButton = thisView.findViewById(ResourceIds.verify_email_button)!!
        verifyEmailTitle = thisView.findViewById(ResourceIds.verify_email_title)!!
        cancelEmailButton = thisView.findViewById(ResourceIds.cancel_email_button)!!

        // themeColors must be set before this view is created; every access here asserts it is
        // non-null.
        createPasswordButton.setTextColor(AppConfig.holder.appConfig.themeColors!!.textColor)
        createPasswordTitle.setTextColor(AppConfig.holder.appConfig.themeColors!!.textColor)

        verifyEmailButton.setTextColor(AppConfig.holder.appConfig.themeColors!!.textColor)
        verifyEmailTitle.setTextColor(AppConfig.holder.appConfig.themeColors!!.textColor)

        cancelEmailButton.setTextColor(AppConfig.holder.appConfig.themeColors!!.textColor)


        // Also asserted: the screen needs a cached profile when it is built, since the server copy
        // only arrives later through fetchUserData.
        val myUserInfo  = AppConfig.holder.appConfig.userProfile!!

        val showPendingEmail =
            !myUserInfo.pendingEmail.isNullOrBlank()

        val emailTitleValue =
            if (showPendingEmail) myUserInfo.pendingEmail else myUserInfo.email

        verifyEmailTitle.text = String.format(
            resources.getString(R.string.verify_account_text),
            emailTitleValue
        )

        // Starts hidden; the checks further down reopen it only when needed.
        verifyEmail.visibility = View.GONE


        // Each touch listener returns true while its view is not clickable, consuming the gesture
        // so the click listener below never fires; when clickable it returns false and the normal
        // click runs.
        personalDataButton.setOnTouchListener { _, event ->
            handleDisabledTouch(personalDataButton, event)
        }
        emailButton.setOnTouchListener { _, event ->
            handleDisabledTouch(emailButton, event)
        }

        deleteButton.setOnTouchListener { _, event ->
            handleDisabledTouch(deleteButton, event)
        }

        passwordButton.setOnTouchListener { view, event ->
            handleDisabledTouch(passwordButton, event)
        }

        avatarView!!.setOnTouchListener { view, event ->
            handleDisabledTouch(avatarView!!, event)
        }

        // Ignored while the create-password banner shows; otherwise a new PasswordFragment
        // replaces the field on each click.
        passwordButton.setOnClickListener {
            if(createPassword.visibility != View.VISIBLE) {
                passwordFragment = PasswordFragment()
                passwordFragment.attachTo(this)
                openFragment(passwordFragment)
            }
        }

        // Same pattern for email, gated on the verify-email banner.
        emailButton.setOnClickListener {
            if(verifyEmail.visibility != View.VISIBLE) {
                verifyEmailFragment = ChangeEmailFragment()
                verifyEmailFragment.attachTo(this)
                openFragment(verifyEmailFragment)
            }
        }

        avatarView!!.setOnClickListener {
            pickImage()
        }

        topBar.setLeftButtonClickListener {
            navigateBack()
        }

        deleteButton.setOnClickListener {
            deleteFragment = DeleteAccountFragment()
            deleteFragment.attachTo(this)
            openFragment(deleteFragment)
        }

        createPasswordButton.setOnClickListener {
            createPasswordFragment = ChangePasswordFragment()
            createPasswordFragment.attachTo(this)
            openFragment(createPasswordFragment)
        }

        personalDataButton.setOnClickListener {
            personalDataFragment = SignUpFragment()
            personalDataFragment.attachTo(this)
            openFragment(personalDataFragment)
        }

        // Password setup takes priority: an account without a password gets only the create
        // banner, even if unverified. Otherwise the verify banner shows for an unverified account
        // or a pending email change. For example, verified with a pending email gives the banner
        // plus the cancel button, and verified with none gives no banner.
        if(!myUserInfo.isPasswordDefined){
            setClickableAll(false)
            createPassword.visibility = View.VISIBLE
        }
        else if(!myUserInfo.isVerified || showPendingEmail) {
            verifyEmail.visibility = View.VISIBLE
            if (showPendingEmail) {
                cancelEmailButton.visibility = View.VISIBLE
            }
        }

        // Checks connectivity first. The result callback posts its toasts to the UI thread and, on
        // success, calls fetchUserData so the banner reflects the server's profile.
        verifyEmailButton.setOnClickListener {
            if(isOnline()) {
                AuthService.AuthCallback.getInstance()
                    .requestEmailVerification(object : AuthService.AuthListener {
                        override fun onEmailRequestResult(errorCode: ApiCode) {
                            if (errorCode == ApiCode.NO_ERROR) {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        activity,
                                        resources.getText(R.string.verification_email_sent),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                fetchUserData()
                            } else {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        activity,
                                        resources.getText(R.string.verification_email_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    })
            }
            else{
                activity?.runOnUiThread {
                    Toast.makeText(
                        activity,
                        resources.getText(R.string.no_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Same flow as verification, but cancels the pending change; success refetches so the
        // banner can close and cancelEmailButton can hide.
        cancelEmailButton.setOnClickListener {
            if(isOnline()) {
                AuthService.AuthCallback.getInstance()
                    .cancelEmailChange(object : AuthService.AuthListener {
                        override fun onEmailRequestResult(errorCode: ApiCode) {
                            if (errorCode == ApiCode.NO_ERROR) {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        activity,
                                        resources.getText(R.string.email_change_canceled),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                fetchUserData()
                            } else {
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        activity,
                                        resources.getText(R.string.cancel_email_change_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    })
            }
            else{
                activity?.runOnUiThread {
                    Toast.makeText(
                        activity,
                        resources.getText(R.string.no_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }

        // Must run after the banner visibility above is set, since fetchUserData only contacts the
        // server while a banner is visible.
        fetchUserData()
        loadProfileImage(myUserInfo)

        // An accent override wins, otherwise the text color is used; the bar color follows the
        // same rule below.
        if(AppConfig.holder.appConfig.themeColors!!.accentColorOverride != null){
            applyAccentColor(AppConfig.holder.appConfig.themeColors!!.accentColorOverride!!)
        }else{
            applyAccentColor(AppConfig.holder.appConfig.themeColors!!.textColor)
        }

        if(AppConfig.holder.appConfig.themeColors!!.barColorOverride != null){
            topBar.setBarColor(AppConfig.holder.appConfig.themeColors!!.barColorOverride!!)
        }else{
            topBar.setBarColor(AppConfig.holder.appConfig.themeColors!!.barColor)
        }

        return thisView
    }


    private fun navigateBack() = goBack()

    /**
     * Always redraws from the cached profile first. With no banner open there is nothing waiting
     * on the server, so it stops there. Otherwise only onSignUpDataLoaded matters; the countries
     * and token callbacks are left empty.
     */
    fun fetchUserData() {
        showUserInfo()

        if(createPassword.visibility != View.VISIBLE && verifyEmail.visibility != View.VISIBLE){
            return
        }

        AuthService.AuthCallback.getInstance()
            .loadSignUpData(object:
                AuthService.SignUpDataListener {
                override fun onCountriesLoaded(
                    code: ApiCode,
                    countriesList: ArrayList<CountryDataOption>
                ) {
                }

                override fun onTokenReceived(code: ApiCode, token: String) {
                }

                override fun onSignUpDataLoaded(
                    errorCode: ApiCode,
                    data: UserProfile?
                ) {
                    // Errors and null data are dropped silently, leaving the cached view in place.
                    if(errorCode != ApiCode.NO_ERROR){
                        return
                    }

                    if(data == null){
                        return
                    }

                    // Skipped once the fragment is detached, since showUserInfo touches views and
                    // resources.
                    if(isAdded){
                        showUserInfo(data)
                    }
                }
            })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Swallows touches on disabled views and tells the user why nothing happens.
    fun handleDisabledTouch(view: View, event: MotionEvent): Boolean {
        val isDisabled = !view.isClickable

        // Only ACTION_UP shows the toast, so one tap gives one message rather than one per down
        // and move event.
        if (event.action == MotionEvent.ACTION_UP && isDisabled) {
            activity?.runOnUiThread{
                Toast.makeText(activity, resources.getText(R.string.option_unavailable), Toast.LENGTH_SHORT).show()
            }
        }

        return isDisabled
    }

    /**
     * Does nothing once detached. Clickable flags are set on the calling thread and overlays on
     * the UI thread. passwordButton and the avatar lose clickability but get no overlay. Example:
     * false gives the other three buttons the disabled_overlay color, and true swaps in
     * enabled_overlay.
     */
    fun setClickableAll(clickable: Boolean){
        if (isAdded) {
            personalDataButton.isClickable = clickable
            emailButton.isClickable = clickable
            deleteButton.isClickable = clickable
            passwordButton.isClickable = clickable
            avatarView?.isClickable = clickable
            activity?.runOnUiThread {
                if (!clickable) {
                    val disabledForeground =
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.disabled_overlay
                            )
                        )
                    personalDataButton.foreground = disabledForeground
                    emailButton.foreground = disabledForeground
                    deleteButton.foreground = disabledForeground
                } else {
                    val defaultForeground =
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.enabled_overlay
                            )
                        )
                    personalDataButton.foreground = defaultForeground
                    emailButton.foreground = defaultForeground
                    deleteButton.foreground = defaultForeground
                }
            }
        }
    }

    /**
     * The loadUserImage call runs on an AsyncTask background thread, with view updates posted back
     * to the UI thread. A stored image is used unless the profile marks it changed; otherwise a
     * non-empty avatarUrl is loaded, and with neither the avatar is left as is.
     */
    fun loadProfileImage(myUserInfo: UserProfile?) {
        if (myUserInfo != null) {
            AsyncTask.execute {
                activity?.runOnUiThread { userName.text = myUserInfo.name }
                val photoFile = myUserInfo.loadUserImage()
                if (photoFile != null && !myUserInfo.isImageChanged) {
                    activity?.runOnUiThread { avatarBitmap = photoFile }
                } else if (myUserInfo.avatarUrl.isNotEmpty()) {
                    loadAvatarUrl(myUserInfo.avatarUrl)
                }
            }
        }
    }

    /**
     * Called through SignUpResultListener when a sub-screen changes the account, refreshing the
     * name and banners.
     */
    override fun onAccountChanged() {
        fetchUserData()
    }

}
