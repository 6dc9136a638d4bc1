package unnamed

import android.app.Activity
import androidx.annotation.CallSuper

interface AdPresenter {

    /**
     * Overrides must call super so the listener is cleared on destroy.
     */
    @CallSuper
    fun destroy() {
        setAdListener(null)
    }

    fun loadAd(activity: Activity, adUnit: String)

    fun showAd(activity: Activity)

    /**
     * Sets the ad listener; null clears it.
     */
    fun setAdListener(adListener: AdListener?)
}
