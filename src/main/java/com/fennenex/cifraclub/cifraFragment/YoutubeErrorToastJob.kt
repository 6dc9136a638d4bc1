/*
 * Shows the YouTube error message in a dialog on the fragment's child fragment manager, tagged
 * YtError.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.R
import unnamed.MessageDialog

internal class YoutubeErrorToastJob(private val fragment: CifraFragment) {

    fun run() {
        val msg = fragment.requiredContext.getString(R.string.ytErrorError)
        MessageDialog.newInstance(msg)
            .show(fragment.childFragmentManager, "YtError")
    }
}
