package com.fennenex.cifraclub.cifraFragment

/**
 * Returns the view model's new feature flag used by the options sheet.
 */
internal suspend fun isOptionsNewFeatureEnabled(metadataFragment: CifraFragment): Boolean {
    // The flag is read on every call; nothing is cached here.
    return metadataFragment.getViewModel().isNewFeatureEnabled()
}
