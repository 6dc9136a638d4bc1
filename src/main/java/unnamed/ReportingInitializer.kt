/*
 * Turns on crash, error and ANR reporting handlers according to SDK configuration and feature
 * flags. Nothing happens unless reporting is enabled in SdkConfig; then each of the three features
 * is checked, and its callback enables the matching handler only when it receives true. Crash
 * shielding and thread checks are extra features considered only when crash reporting itself is
 * enabled.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object ReportingInitializer {

    fun registerReporters() {
        // This global switch takes precedence over every feature flag below.
        if (!SdkConfig.isReportingEnabled()) return
        FeatureManager.apply {
            // The callback receives whether the feature is enabled; a false value leaves that
            // handler untouched.
            checkFeature(FeatureManager.Feature.CrashReport) {
                onCrashReport(it)
            }
            checkFeature(FeatureManager.Feature.ErrorReport) {
                onErrorReport(it)
            }
            checkFeature(FeatureManager.Feature.AnrReport) {
                onAnrReport(it)
            }
        }
    }

    private fun onCrashReport(enabled: Boolean) {
        if (enabled) {
            CrashReportHandler.enable()
            // Checked only after CrashReportHandler is on, so shielding never runs without crash
            // reporting; it enables two components together.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldAnalyzer.enable()
                CrashGuard.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable()
            }
        }
    }

    private fun onErrorReport(enabled: Boolean) {
        if (enabled) {
            ErrorReportHandler.enable()
        }
    }

    private fun onAnrReport(enabled: Boolean) {
        if (enabled) {
            AnrHandler.enable()
        }
    }

}
