/*
 * Drives one interstitial ad through idle, loading, loaded and showing states, tied to one
 * activity at a time. Loads go through the ad mediator's schedule, and the real request starts
 * only when it calls onReady. The ad's listener callbacks then move the state and forward each
 * event to interstitialEvent. The app strategy decides whether loading and showing are allowed and
 * supplies a fallback when nothing is loaded.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import unnamed.InterstitialManager.State2.IDLE
import unnamed.InterstitialManager.State2.LOADED
import unnamed.InterstitialManager.State2.LOADING
import unnamed.InterstitialManager.State2.SHOWING

@SuppressLint("StaticFieldLeak")
class InterstitialManager(
    private val interstitial: Interstitial,
    private val appStrategy: Listener,
    private val interstitialEvent: AdListener,
    private val adMediator: AdMediator
) : AdEventListener {

    interface Listener {
        fun canLoad(activity: Activity): Boolean
        fun onFallback(activity: Activity)
        fun isAllowed(state: State2): Boolean
    }

    enum class State2 {
        IDLE, LOADING, LOADED, SHOWING
    }

    enum class ShowResult {
        SUCCESS, FALLBACK, NOT_ALLOWED, INTERNAL_FAILURE;

        /**
         * FALLBACK counts as shown because the strategy's fallback ran in place of the ad.
         */
        fun hasShown() = this == SUCCESS || this == FALLBACK
    }

    /**
     * Set by preload and reused by loadIfAllowed, including the reload after a fallback in show.
     */
    private var adUnit: String? = null
    private var amazonUnit: String? = null

    // activity à qual o anúncio está associado no momento
    private var activity: Activity? = null

    private var state: State2 = IDLE
    /**
     * One-shot hooks that showWithTimeout installs to learn when its ad loads, fails or closes;
     * they are null the rest of the time.
     */
    private var onLoaded: (() -> Unit)? = null
    private var onError: (() -> Unit)? = null
    private var onClosed: (() -> Unit)? = null

    override fun onAdFailed(errorMessage: String) {
        interstitialEvent.onAdFailedToLoad(errorMessage)
        state = IDLE
        onError?.invoke()
    }

    override fun onAdLoaded() {
        interstitialEvent.onAdLoaded()
        state = LOADED
        onLoaded?.invoke()
    }

    override fun onAdImpression() {
        interstitialEvent.onAdImpression()
        state = SHOWING
    }

    override fun onAdClosed() {
        interstitialEvent.onAdClosed()
        state = IDLE
        interstitial.reset()
        onClosed?.invoke()
    }

    fun getAdData() = adMediator.getData()

    fun release(activity: Activity) {
        // Only the activity currently held can release the ad; a call from any other activity is
        // ignored.
        if (activity !== this.activity) return

        state = IDLE
        interstitial.reset()
        this.activity = null
    }

    fun claimActivity(activity: Activity): Boolean {
        val oldActivity = this.activity
        // A live stored activity wins even over a different one passed in, so B claiming while A
        // is alive returns true but keeps A.
        when {
            oldActivity == null && activity.isAlive() -> this.activity = activity
            // a activity já guardada continua viva
            oldActivity != null && oldActivity.isAlive() -> return true
            else -> return false
        }
        return true
    }

    fun loadAd(activity: Activity, adUnit: String, amazonUnit: String?) {
        // A load in progress, a loaded ad or a showing ad all block a second request.
        if (state != IDLE) return

        state = LOADING
        adMediator.schedule(
            object : AdMediator.Callback {
                override fun onReady() {
                    interstitial.setListener(this@InterstitialManager)
                    interstitial.load(activity, adUnit, amazonUnit, mapOf())
                    interstitialEvent.onAdRequested()
                }
            }
        )
    }

    fun loadIfAllowed(activity: Activity) {
        if (!claimActivity(activity)) return
        // The !! throws unless preload has already set adUnit.
        if (appStrategy.canLoad(activity)) loadAd(activity, adUnit!!, amazonUnit)
    }

    fun preload(activity: Activity, adUnit: String, amazonUnit: String?) {
        this.adUnit = adUnit
        this.amazonUnit = amazonUnit

        loadIfAllowed(activity)
    }

    /**
     * Mostra o interstitial se tiver um carregado, senão recorre ao fallback da estratégia.
     *
     * @return O resultado da tentativa de mostrar o anúncio
     */
    fun show(): ShowResult {
        val activity = this.activity ?: return ShowResult.INTERNAL_FAILURE
        if (!appStrategy.isAllowed(state)) return ShowResult.NOT_ALLOWED

        return when (state) {
            LOADED -> {
                interstitial.show(activity)
                interstitialEvent.onAdFailedToShow(interstitial.showError())
                ShowResult.SUCCESS
            }
            else -> {
                // sem anúncio pra mostrar
                state = IDLE
                // The state was just reset to IDLE, so the following loadIfAllowed can start a
                // fresh request after the fallback.
                appStrategy.onFallback(activity)
                loadIfAllowed(activity)
                interstitialEvent.onAdFailedToShow(interstitial.showError())
                ShowResult.FALLBACK
            }
        }
    }

    suspend fun showWithTimeout(
        activity: Activity,
        timeout: Long,
        adUnit: String,
        amazonUnit: String? = null,
        onFinished: () -> Unit,
    ) {

        val request = object : AdMediator.Callback {
            override fun onReady() {
                interstitial.setListener(this@InterstitialManager)
                interstitial.load(activity, adUnit, amazonUnit, mapOf())
                interstitialEvent.onAdRequested()
            }
        }

        try {
            // Waits at most timeout milliseconds; the onLoaded and onError hooks cancel this
            // block, so a load or a failure ends the wait early.
            withTimeout(timeout) {
                // carregar ou falhar encerra a espera
                onLoaded = { cancel() }
                onError = { cancel() }

                // If the activity can't be claimed or loading isn't allowed, the block just waits
                // out the timeout.
                if (claimActivity(activity) && appStrategy.canLoad(activity)) {
                    adMediator.schedule(request)
                }

                // suspende até ser cancelado por algum lugar ou até o timeout
                delay(timeout)
            }
        } finally {
            adMediator.display(request)

            // With an ad loaded, cleanup waits for the close callback, which clears itself so it
            // runs once. If show reports nothing shown, the hook is called directly so release and
            // onFinished still happen.
            if (state == LOADED) {
                onClosed = {
                    release(activity)
                    onFinished()
                    onClosed = null
                }
                if (!show().hasShown()) onClosed?.invoke()
            } else {
                // Without a loaded ad, the activity is released and the caller is told at once.
                release(activity)
                onFinished()
            }

            // Clearing the hooks keeps later load or error callbacks from reaching this finished
            // wait.
            onLoaded = null
            onError = null
        }
    }

}
