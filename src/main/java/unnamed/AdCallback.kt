/*
 * Callbacks an ad provider invokes across load, display, failure, click and close.
 */
package unnamed

import android.content.Context

interface AdCallback {
    fun onAdLoaded()
    fun showAd(context: Context)
    fun onAdFailed(error: String)
    fun onAdClicked()
    fun onAdClosed()
}
