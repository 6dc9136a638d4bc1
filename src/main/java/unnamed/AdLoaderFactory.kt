/*
 * Each call returns a new AdsConsentManager built from context and AdMediator.
 */
package unnamed

import android.content.Context

object AdLoaderFactory {
    fun createAdLoader(
        context: Context,
        adMediator: AdMediator
    ): AdsConsentManager {
        return AdsConsentManager(context, adMediator)
    }
}
