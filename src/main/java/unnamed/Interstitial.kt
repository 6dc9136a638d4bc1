package unnamed

import android.app.Activity

/**
 * One network's interstitial, driven by InterstitialManager.
 */
interface Interstitial {
    fun setListener(listener: AdEventListener?)
    fun load(activity: Activity, adUnit: String, channel: String?, keywords: Map<String, String>)
    fun show(activity: Activity)
    fun reset()

    /** The unit of the last shown ad, reported with each show. */
    fun showError(): String
}
