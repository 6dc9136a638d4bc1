/*
 * Starts in-app purchase logging, choosing one of two back ends from a feature flag and the Play
 * Billing library's major version, which it reads from manifest metadata. start sets the enabled
 * flag and then calls initIfEnabled, which does nothing until that flag is set. Each entry point
 * returns early when CrashGuard reports the class as tracked, and hands any throwable to
 * CrashGuard instead of rethrowing it.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object BillingInitializer {

    /**
     * Shared across threads; only start sets it, and initIfEnabled reads it.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Marks in-app purchase logging as enabled and starts it.
     */
    @JvmStatic
    fun start() {
        if (CrashGuard.isTracked(BillingInitializer::class.java)) {
            return
        }
        try {
            initialized.set(true)

            initIfEnabled()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, BillingInitializer::class.java)
        }
    }

    @JvmStatic
    internal fun initIfEnabled() {
        if (CrashGuard.isTracked(BillingInitializer::class.java)) {
            return
        }
        try {
            if (initialized.get()) {
                // Billing library 2+ with the feature enabled uses the newer logger, otherwise the older tracker starts
                if (isPlayBillingV2() && FeatureFlags.isEnabled(FeatureFlags.Flag.IapLoggingLib2)) {
                    BillingLogger.setup(AppContext.get())
                } else {
                    BillingStarter.start()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, BillingInitializer::class.java)
        }
    }

    private fun isPlayBillingV2(): Boolean {
        if (CrashGuard.isTracked(this)) {
            return false
        }
        try {
            val context = AppContext.get()
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val version = appInfo.metaData.getString("com.google.android.play.billingclient.version")

            version?.let {
                // Only the leading segment is parsed, so "2.1.0" gives 2 and counts as version 2
                // or later; a non-numeric segment throws and ends in false.
                val mainVersion = version.split(".", limit = 3)[0].toInt()
                return mainVersion >= 2
            }
        } catch (e: Exception) {
            // Missing metadata or an unparsable version counts as an older library
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }

        return false
    }
}
