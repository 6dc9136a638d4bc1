/*
 * Implements a MoPub custom banner that loads a Google AdMob unified native ad and returns it as a
 * banner view. loadBanner reads the ad unit id and native type from the server extras and keeps
 * the MoPub listener. It then starts an AdLoader whose native-ad callback builds a rectangle or
 * square view through buildNativeAd and reports it as loaded. AdViewListener sends load failures
 * and ad opens to that same listener. adView holds the current view until onInvalidate detaches
 * and destroys it.
 */
package com.mopub.mobileads

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mopub.common.util.Views
import unnamed.ContextUtils

class AdMobNativeAdBanner : CustomEventBanner() {

    companion object

    /**
     * Replaced on every native-ad callback and cleared in onInvalidate; it is also the view passed
     * to onBannerLoaded.
     */
    private var adView: UnifiedNativeAdView? = null
    /**
     * Shared with the inner AdViewListener so that failures and clicks reach the same MoPub
     * listener as the load result.
     */
    private var bannerListener: CustomEventBannerListener? = null

    override fun loadBanner(context: Context?,
            customEventBannerListener: CustomEventBannerListener?,
            localExtras: MutableMap<String, Any>?,
            serverExtras: MutableMap<String, String>?) {
        val adUnit = NativeAdBannerFormatUtil.getAdUnitId(serverExtras)
        val nativeAdType = NativeAdBannerFormatUtil.getNativeAdType(serverExtras)

        // Stored before validation so the configuration-error branch below can report through it.
        this.bannerListener = customEventBannerListener

        // Any missing input (no context, no ad unit id, or no recognised native type) fails at
        // once with ADAPTER_CONFIGURATION_ERROR and sends no request.
        if (context == null || adUnit == null || nativeAdType == null) {
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
        } else {
            // The loader places AdChoices at the top right and starts video muted; success arrives
            // in the forUnifiedNativeAd lambda and failure in AdViewListener.
            AdLoader.Builder(context, adUnit)
                    .forUnifiedNativeAd({ ad ->
                        adView = buildNativeAd(context, ad, nativeAdType)
                        // adView was just assigned a non-null view, so the elvis throw only
                        // satisfies the nullable type of the field.
                        bannerListener?.onBannerLoaded(adView ?: throw NullPointerException())
                    })
                    .withAdListener(AdViewListener())
                    .withNativeAdOptions(NativeAdOptions.Builder()
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .build().loadAd(AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build())
        }
    }

    /**
     * Detaches first, then destroys, then clears the field so a second invalidate skips the
     * destroy call.
     */
    override fun onInvalidate() {
        Views.removeFromParent(adView)
        adView?.destroy()
        adView = null
    }

    private fun buildNativeAd(context: Context, ad: UnifiedNativeAd,
            adBannerType: NativeAdBannerFormatUtil.NativeAdType): UnifiedNativeAdView {
        // Only RECTANGLE gets the rectangle layout; every other type falls back to the square
        // layout.
        return when (adBannerType) {
            NativeAdBannerFormatUtil.NativeAdType.RECTANGLE -> buildRectangleNativeAd(context, ad)
            else -> buildSquareNativeAd(context, ad)
        }
    }

    private fun buildRectangleNativeAd(context: Context, ad: UnifiedNativeAd): UnifiedNativeAdView {
        // Inflated with no parent so the caller can attach it; the cast and the !! lookups throw
        // if the layout's root or ids differ.
        val adView: UnifiedNativeAdView =
            ContextUtils.getLayoutInflater(context).inflate(com.fennenex.cifraclub.R.layout.native_ad_admob_rectangle,
                null) as UnifiedNativeAdView
        val title = adView.findViewById<TextView>(
            com.fennenex.cifraclub.R.id.native_ad_title)!!
        val description = adView.findViewById<TextView>(
            com.fennenex.cifraclub.R.id.native_ad_label)!!
        val sponsor = adView.findViewById<TextView>(
            com.fennenex.cifraclub.R.id.sponsor)!!
        val button = adView.findViewById<Button>(
            com.fennenex.cifraclub.R.id.native_ad_call_to_action)!!
        val nativeAdIcon = adView.findViewById<ImageView>(
            com.fennenex.cifraclub.R.id.native_ad_icon_image)!!

        // Each asset view is registered on adView so that setNativeAd at the end can bind the ad
        // to it.
        adView.headlineView = title
        title.text = ad.headline

        adView.bodyView = description
        description.text = ad.body

        adView.advertiserView = sponsor
        // Elvis binds tighter than >, so a null advertiser gives 0 and the empty-sponsor text,
        // while "Acme" gives 4 and the formatted sponsor string.
        if (ad.advertiser?.length ?: 0 > 0) {
            sponsor.text =
                context.resources.getString(com.fennenex.cifraclub.R.string.native_ad_sponsor,
                    ad.advertiser)
        } else {
            sponsor.text =
                context.resources.getString(com.fennenex.cifraclub.R.string.native_ad_empty_sponsor)
        }

        adView.callToActionView = button
        button.text = ad.callToAction
        // Made visible even when callToAction is null.
        button.visibility = View.VISIBLE

        adView.iconView = nativeAdIcon
        // The icon is shown only when the ad has an icon with a drawable; otherwise it keeps the
        // layout's visibility.
        ad.icon?.apply {
            drawable?.let {
                nativeAdIcon.setImageDrawable(it)
                nativeAdIcon.visibility = View.VISIBLE
            }
        }

        // Called last, after every asset view has been assigned.
        adView.setNativeAd(ad)

        return adView
    }

    private fun buildSquareNativeAd(context: Context, ad: UnifiedNativeAd): UnifiedNativeAdView {
        val adView = ContextUtils.getLayoutInflater(context)
            .inflate(com.fennenex.cifraclub.R.layout.native_ad_admob_square,
                null) as UnifiedNativeAdView
        val title = adView.findViewById<TextView>(com.fennenex.cifraclub.R.id.nativeAdTitle)!!
        val description =
            adView.findViewById<TextView>(com.fennenex.cifraclub.R.id.nativeAdDescription)!!
        val sponsor = adView.findViewById<TextView>(com.fennenex.cifraclub.R.id.sponsor)!!
        val button = adView.findViewById<Button>(com.fennenex.cifraclub.R.id.nativeAdButton)!!
        val nativeAdIcon = adView.findViewById<ImageView>(com.fennenex.cifraclub.R.id.nativeAdIcon)!!
        val nativeAdImage =
            adView.findViewById<ImageView>(com.fennenex.cifraclub.R.id.nativeAdCoverImg)!!

        adView.headlineView = title
        // Unlike the rectangle layout, a null or empty headline or body hides its view with GONE
        // rather than showing blank text.
        if (ad.headline?.length ?: 0 > 0) {
            title.text = ad.headline
        } else {
            title.visibility = View.GONE
        }

        adView.bodyView = description
        if (ad.body?.length ?: 0 > 0) {
            description.text = ad.body
        } else {
            description.visibility = View.GONE
        }

        adView.advertiserView = sponsor
        if (ad.advertiser?.length ?: 0 > 0) {
            sponsor.text =
                context.resources.getString(com.fennenex.cifraclub.R.string.native_ad_sponsor,
                    ad.advertiser)
        } else {
            sponsor.text = context.resources.getString(
                com.fennenex.cifraclub.R.string.native_ad_empty_sponsor)
        }

        adView.callToActionView = button
        button.text = ad.callToAction
        button.visibility = View.VISIBLE

        adView.iconView = nativeAdIcon
        ad.icon?.apply {
            drawable?.let {
                nativeAdIcon.setImageDrawable(it)
                nativeAdIcon.visibility = View.VISIBLE
            }
        }

        adView.imageView = nativeAdImage
        // Only the first image is used; an empty list yields null and leaves the cover image as
        // inflated.
        ad.images?.let {
            val image = it.firstOrNull()
            image?.apply {
                drawable?.let {
                    nativeAdImage.setImageDrawable(it)
                    nativeAdImage.visibility = View.VISIBLE
                }
            }
        }

        // Only the square layout gets this background colour.
        adView.setBackgroundColor(
            ContextUtils.getColorCompat(context, com.fennenex.cifraclub.R.color.native_ad_background))

        adView.setNativeAd(ad)

        return adView
    }

    /**
     * Declared inner so it can reach bannerListener on the enclosing adapter.
     */
    inner class AdViewListener : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
            // Every error code maps to NETWORK_NO_FILL; errorCode itself is not passed on.
            bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        /**
         * Opening the ad is reported to MoPub as a click.
         */
        override fun onAdOpened() {
            bannerListener?.onBannerClicked()
        }

        /**
         * Closed, left-application and loaded events are ignored; success is reported from the
         * forUnifiedNativeAd callback instead.
         */
        override fun onAdClosed() { }

        override fun onAdLeftApplication() {
        }

        override fun onAdLoaded() { }
    }
}
