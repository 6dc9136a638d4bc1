/*
 * Drives the home screen header: the logo follows subscription status and Black Friday flags, a
 * scroll callback fades the shadow in and out, and the profile button follows login state. While
 * attached to a window the view is registered as an auth callback and as a subscription listener,
 * and it removes both on detach. Each update is posted to the UI thread through the host activity,
 * and skipped when none is found or it is unavailable. The Black Friday header flag is read only
 * once, when the view is built.
 */
package com.fennenex.cifraclub.home.ui.components.header

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.BaseActivity
import com.fennenex.designsystem.headers.HeaderViewWithBackArrow
import com.fennenex.loginccid.Enums.AuthProviderType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import unnamed.ActivityUtils
import unnamed.AppConfig
import unnamed.AuthCallback
import unnamed.BlackFridayHeaderVisibility
import unnamed.BlackFridayLogoEnableUseCase
import unnamed.HeaderBaseView
import unnamed.HeaderComposables
import unnamed.HomeHeaderBinding
import unnamed.SubscriptionManager
import unnamed.UserProfile
import unnamed.circleCrop
import unnamed.loadResource

/**
 * Header of the home screen with logo, shadow and profile button.
 */
@AndroidEntryPoint
class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : HeaderBaseView(context, attrs, defStyleAttr), AuthCallback,
    SubscriptionManager.SubscriptionListener {

    /**
     * Click listener interface.
     */
    interface ClickListener {
        fun onClick()
    }

    // View binding
    private val binding = HomeHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last shadow state applied, so repeated scroll callbacks with the same value do
     * nothing.
     */
    private var shadowHidden = true

    /**
     * Set once in init; while true, setShadowState ignores every scroll change.
     */
    private var blackFridayHeaderVisible = false

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var blackFridayLogoEnableUseCase: BlackFridayLogoEnableUseCase

    @Inject
    lateinit var blackFridayHeaderVisibilityUseCase: BlackFridayHeaderVisibility

    // Click listener.
    private var listener: ClickListener? = null

    // Scroll listener passes changes from events to shadows in the header.
    val scrollListener = HeaderViewWithBackArrow.ScrollListener(object : HeaderViewWithBackArrow.ScrollListener.ScrollCallback {
        // Each scroll-driven shadow change is forwarded to setShadowState.
        override fun onShadowStateChanged(hidden: Boolean) {
            setShadowState(hidden)
        }
    })

    init {

        // A flat gray fill shows until loadProfileImage swaps in the avatar or placeholder.
        binding.profileImage.setImageResource(R.color.gray_CCC)
        binding.profileButton.setOnClickListener { v -> handleClick(context, v) }

        initComposeContent()

        // runBlocking holds the constructing thread until the use case returns, and the result is
        // never refreshed for this instance.
        runBlocking {
            blackFridayHeaderVisible = blackFridayHeaderVisibilityUseCase(Unit)
        }
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * Nothing happens unless an available activity is found. Logged-in users go to the listener,
     * if one is set; otherwise the host is cast to BaseActivity, so any other host type throws
     * here.
     */
    private fun handleClick(context: Context, v: View) {
        val activity = findActivity(context)
        if (activity == null || ActivityUtils.isUnavailable(activity)) return

        if (AppConfig.getInstance().isLoggedIn()) {
            listener?.onClick()
        } else {
            (activity as BaseActivity).initAds()
        }
    }

    /**
     * Picks one of four drawables from two flags: pro or not, and the Black Friday logo flag. The
     * Compose header shows only when the user is not pro. The logo use case is run blocking on
     * every call.
     */
    private fun applyLogo(isPro: Boolean) {
        var logoForBlackFriday = false
        runBlocking { logoForBlackFriday = blackFridayLogoEnableUseCase(Unit) }
        if (isPro) {
            binding.logoImage.setImageResource(
                if (logoForBlackFriday) R.drawable.logo_cifra_club_pro_black_friday
                else R.drawable.logo_cifra_club_pro
            )
            binding.headerComposeView.visibility = View.GONE
        } else {
            binding.logoImage.setImageResource(
                if (logoForBlackFriday) R.drawable.logo_cifra_club_black_friday
                else R.drawable.logo_cifra_club
            )
            binding.headerComposeView.visibility = View.VISIBLE
        }
    }

    /**
     * Draws or eliminates shadow inside header on demand.
     *
     * @param hide `true` (for invisible shadow), else `false`.
     */
    private fun setShadowState(hide: Boolean) {
        // When the Black Friday header is visible, the shadow is never shown or hidden.
        if (!blackFridayHeaderVisible) {
            if (hide && !shadowHidden) {
                shadowHidden = true
                // Hiding is immediate; only showing is animated.
                binding.shadowView.visibility = View.INVISIBLE
            } else if (!hide && shadowHidden) {
                val duration = 300

                shadowHidden = false

                binding.shadowView.let {
                    // The running fade is cleared and alpha reset to 0, so each show fades from
                    // fully clear to opaque over 300 ms with acceleration.
                    it.clearAnimation()
                    it.alpha = 0f
                    it.visibility = View.VISIBLE
                    it.animate()
                        .alpha(1f)
                        .setInterpolator(AccelerateInterpolator())
                        .setDuration(duration.toLong())
                }
            }
        }
    }

    /**
     * Applies correct UI state for login button, based on user status (logged in or not).
     */
    private fun applyHeaderState() {
        // Logged in shows the avatar and starts loading it; logged out shows the login icon
        // instead.
        if (AppConfig.getInstance().isLoggedIn()) {
            binding.profileImage.visibility = View.VISIBLE
            binding.loginIcon.visibility = View.GONE

            loadProfileImage()

        } else {
            binding.profileImage.visibility = View.GONE
            binding.loginIcon.visibility = View.VISIBLE
        }
    }

    /**
     * SubscriptionManager listener.
     */
    override fun onRegistrationChanged(isRegistered: Boolean) {
        updateLogo(isRegistered)
    }

    /********************************** Utils **********************************/

    fun findActivity(context: Context?): Activity? {
        // Walks the ContextWrapper chain by recursion to the first Activity, and returns null if
        // the chain ends at any other context.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    override fun onUserDataUpdated(userData: UserProfile) {
        refreshHeader()
    }

    override fun onLoggedIn(userData: UserProfile, loginMethod: AuthProviderType) {
        super.onLoggedIn(userData, loginMethod)
        refreshHeader()
    }

    override fun onLoginFailed() {
        // Only delegates to the parent, so the header is left as it was after a failed login.
        super.onLoginFailed()
    }

    override fun onLoggedOut() {
        super.onLoggedOut()
        refreshHeader()
    }

    fun initComposeContent() {
        with(binding.headerComposeView) {
            setContent {
                HeaderComposables(this@HomeHeaderView.context)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The callbacks added here are removed in onDetachedFromWindow, tying them to the window's
        // lifetime. The header and logo are applied at once so a newly attached view shows the
        // current state.
        AppConfig.getInstance().addAuthCallback(this)
        SubscriptionManager.addListener(this)
        refreshHeader()
        updateLogo(subscriptionManager.isRegistered())
    }

    override fun onDetachedFromWindow() {
        AppConfig.getInstance().removeAuthCallback(this)
        SubscriptionManager.removeListener(this)

        super.onDetachedFromWindow()
    }

    fun updateLogo(isRegistered: Boolean) {
        // runOnUiThread lets subscription and auth events from any thread touch views safely on
        // the main thread.
        findActivity(context)?.takeIf { !ActivityUtils.isUnavailable(it) }?.runOnUiThread {
            applyLogo(isPro = isRegistered)
        }
    }

    /**
     * Loads user avatar.
     */
    fun loadProfileImage() {
        // With no current user this returns and leaves the existing image in place.
        val user = AppConfig.getInstance().currentUser() ?: return
        val avatarUrl = user.avatarUrl

        // A null or empty URL falls back to the placeholder drawable; both branches are
        // circle-cropped.
        if (avatarUrl != null && avatarUrl.isNotEmpty()) {
            Glide.with(context)
                .load(avatarUrl)
                .circleCrop()
                .into(binding.profileImage)

        } else {
            Glide.with(context)
                .loadResource(R.drawable.img_placeholder_profile)
                .circleCrop()
                .into(binding.profileImage)
        }
    }

    fun refreshHeader() {
        // Uses the same activity check and UI-thread posting as updateLogo.
        findActivity(context)?.takeIf { !ActivityUtils.isUnavailable(it) }?.runOnUiThread {
            applyHeaderState()
        }
    }
}
