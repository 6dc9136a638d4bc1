package unnamed

import android.app.Activity

abstract class BaseInterstitialAd : Interstitial {
    private var listener: AdEventListener? = null
    private var lastUnit: String = ""

    abstract val adUnitId: String?

    override fun setListener(listener: AdEventListener?) {
        this.listener = listener
    }

    fun getListener(): AdEventListener? = listener

    open fun destroy() {
        listener = null
    }

    override fun reset() {
        adUnitId?.let { lastUnit = it }
        destroy()
    }

    override fun showError(): String = adUnitId ?: lastUnit
}
