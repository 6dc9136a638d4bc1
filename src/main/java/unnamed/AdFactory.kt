package unnamed

import android.app.Activity

internal object AdFactory {
    /**
     * Each call builds a new listener for the mediator's network.
     */
    fun createAdProvider(adMediator: AdMediator): AdCallback =
        BannerAdListener(adMediator.mediator())

    fun createActivityCallback(activity: Activity): ActivityCallback =
        ActivityCallbackImpl(activity)
}
