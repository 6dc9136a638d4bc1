package unnamed

import android.app.Activity

internal object AdFactory {
    /**
     * Each call builds a new listener from the mediator's ad unit id.
     */
    fun createAdProvider(adMediator: AdMediator): AdCallback =
        BannerAdListener(adMediator.adUnitId)

    fun createActivityCallback(activity: Activity): ActivityCallback =
        ActivityCallbackImpl(activity)
}
