/*
 * Builds the feature controller and trial checker. The controller gets the context, the caller's
 * checker and the instance from SubscriptionManager.getInstance().
 */
package unnamed

import android.content.Context

object FeatureModule {

    /**
     * Creates an [ActionBarListener].
     */
    fun provideFeatureController(context: Context, featureLockManager: TrialPeriodChecker) =
        ActionBarListener(
            context, featureLockManager, SubscriptionManager.getInstance()
        )

    /**
     * Creates a [TrialPeriodChecker].
     */
    fun provideFeatureLockManager() = TrialPeriodChecker()
}
