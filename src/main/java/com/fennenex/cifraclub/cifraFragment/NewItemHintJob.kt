/*
 * When the view model reports the new feature as enabled, shows a hint on the cifra_config_correct
 * view labelled with the new-item text.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.R
import unnamed.HintPresenter

internal class NewItemHintJob(
        private val fragment: CifraFragment,
        private val hint: HintPresenter
) {

    suspend fun run() {
        if (fragment.viewModel.isNewFeatureEnabled()) {
            val description = fragment.getString(R.string.new_item)
            hint.showHint(R.id.cifra_config_correct, description)
        }
    }
}
