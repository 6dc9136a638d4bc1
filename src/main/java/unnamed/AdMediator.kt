package unnamed

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ad network once consent allows it and holds the ad requests made before that, running
 * them when the network is ready.
 */
class AdMediator(private val network: AdErrorCode = AdErrorCode.ADMOB) {

    interface Callback {
        fun onReady()
    }

    private val pending = mutableListOf<Callback>()
    private var ready = false

    fun initialize(context: Context) {
        if (ready) return
        MobileAds.initialize(context.applicationContext)
        ready = true
        pending.toList().forEach { it.onReady() }
        pending.clear()
    }

    fun schedule(callback: Callback) {
        if (ready) callback.onReady() else pending.add(callback)
    }

    /** The request has been dealt with: a held one is dropped. */
    fun display(callback: Callback) {
        pending.remove(callback)
    }

    fun getData(): AdErrorCode = network

    fun mediator(): AdErrorCode = network

    fun getInterstitial(): Interstitial = InterstitialAdManager(AmazonRequestProvider())
}
