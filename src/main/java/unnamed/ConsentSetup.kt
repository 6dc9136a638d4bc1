/*
 * Wires six features to their startup routines through a consent listener. Registration is skipped
 * for an object that CrashGuard already flags as crashing. Any throwable raised while registering
 * is reported to CrashGuard instead of leaving init.
 */
package unnamed

import androidx.annotation.RestrictTo

/**
 * Once the app settings are available, registers a check for each feature and enables the features that are turned on.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ConsentSetup {

    @JvmStatic
    fun init() {
        // Skips all registration when CrashGuard reports this object as crashing.
        if (CrashGuard.isObjectCrashing(ConsentSetup::class.java)) {
            return
        }
        // A throwable thrown here is passed to CrashGuard with this class below, so init itself
        // never throws.
        try {
            ConsentRegistry.register(object : ConsentRegistry.Listener {
                // Nothing happens at start; the feature callbacks are registered only once
                // onInitialized runs.
                override fun onStart() {}

                // The settings argument is not read; each FeatureManager.register callback gets a
                // Boolean, and the matching activate method acts only when it is true.
                override fun onInitialized(settings: InitSettings?) {
                    FeatureManager.register(FeatureManager.Feature.AAM) { activateAAM(it) }
                    FeatureManager.register(FeatureManager.Feature.RestrictiveDataFiltering) { activateRestrictiveDataFiltering(it) }
                    FeatureManager.register(FeatureManager.Feature.PrivacyProtection) { activatePrivacyProtection(it) }
                    FeatureManager.register(FeatureManager.Feature.EventDeactivation) { activateEventDeactivation(it) }
                    FeatureManager.register(FeatureManager.Feature.IapLogging) { activateIapLogging(it) }
                    FeatureManager.register(FeatureManager.Feature.CloudBridge) { activateCloudBridge(it) }
                }

                // A false flag does nothing here and in the methods below; none of them turns a
                // feature off.
                fun activateAAM(aamEnabled: Boolean) {
                    if (aamEnabled) {
                        activityTracker.scheduleInitialization()
                    }
                }

                fun activateRestrictiveDataFiltering(restrictiveDataFilteringEnabled: Boolean) {
                    if (restrictiveDataFilteringEnabled) {
                        RestrictedDataFilter.activate()
                    }
                }

                fun activatePrivacyProtection(privacyProtectionEnabled: Boolean) {
                    if (privacyProtectionEnabled) {
                        PrivacyProtector.activate()
                    }
                }

                fun activateEventDeactivation(eventDeactivationEnabled: Boolean) {
                    if (eventDeactivationEnabled) {
                        EventDeactivator.activate()
                    }
                }

                fun activateIapLogging(iapEnabled: Boolean) {
                    if (iapEnabled) {
                        BillingInitializer.start()
                    }
                }

                fun activateCloudBridge(needsCloudBridge: Boolean) {
                    if (needsCloudBridge) {
                        CloudBridgeSetup.activate()
                    }
                }
            })
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ConsentSetup::class.java)
        }
    }
}
