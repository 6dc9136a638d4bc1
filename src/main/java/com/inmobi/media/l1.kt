/*
 * Forwards each callback it overrides to the supplied BannerAdEventListener. It maps the
 * letter-named overrides to named listener methods: b means displayed, c means user left the
 * application, and a means fetch failed, dismissed or rewards depending on its parameters. The
 * listener is its only state, so events reach it in whatever order the caller fires them.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import java.lang.reflect.Method

class l1(private val adEventListener: BannerAdEventListener) : k1() {
    override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
        adEventListener.onAdFetchSuccessful(ad, info)
    }

    override fun a(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        adEventListener.onAdFetchFailed(ad, status)
    }

    override fun b(ad: InMobiBanner) {
        adEventListener.onAdDisplayed(ad)
    }

    override fun c(ad: InMobiBanner) {
        adEventListener.onUserLeftApplication(ad)
    }

    override fun onAdClicked(ad: InMobiBanner, params: Map<Any, Any>) {
        adEventListener.onAdClicked(ad, params)
    }

    override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        val TAG: String = k1::class.java.simpleName
        adEventListener.onAdLoadFailed(ad, status)
    }

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
        adEventListener.onAdLoadSucceeded(ad, info)
    }

    override fun onAdImpression(ad: InMobiBanner) {
        adEventListener.onAdImpression(ad)
    }

    /**
     * Looks up a class named exactly IMraidLog on every call; if it or the method is missing, or
     * invocation fails, the stack trace is printed and the log is dropped.
     */
    override fun onImraidLog(ad: InMobiBanner, data: String) {
        // Forwards the log to the IMraidLog class, looked up by reflection
        try {
            val clazz = Class.forName("IMraidLog")
            val method: Method = clazz.getDeclaredMethod(
                "imraidLog",
                BannerAdEventListener::class.java,
                InMobiBanner::class.java,
                String::class.java
            )
            // newInstance needs an accessible no-argument constructor, and a fresh instance is
            // made for every log.
            method.invoke(clazz.newInstance(), adEventListener, ad, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPayloadCreated(payload: ByteArray?) {
        adEventListener.onRequestPayloadCreated(payload)
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        adEventListener.onRequestPayloadCreationFailed(status)
    }

    /**
     * The overloads of a differ only by parameters: the ad alone means dismissed, and the ad plus
     * a map means rewards unlocked.
     */
    override fun a(ad: InMobiBanner) {
        adEventListener.onAdDismissed(ad)
    }

    override fun a(ad: InMobiBanner, rewards: Map<Any, Any>) {
        adEventListener.onRewardsUnlocked(ad, rewards)
    }

}
