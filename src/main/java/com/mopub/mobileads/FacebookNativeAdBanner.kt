/*
 * Turns an Audience Network native ad into a MoPub banner view. loadBanner reads an ad unit id and
 * native ad type from serverExtras, creates a NativeBannerAd for RECTANGLE or a NativeAd for any
 * other type, and starts the load. When the network reports success, buildNativeAd picks the
 * matching view builder and hands the view to the banner listener; errors are reported as no fill
 * and clicks are forwarded. The ad and its view are held in fields so that onInvalidate can detach
 * and destroy them later.
 */
package com.mopub.mobileads

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSettings
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.mopub.common.util.Views
import com.fennenex.cifraclub.R
import unnamed.ContextUtils

class FacebookNativeAdBanner : CustomEventBanner() {

    /**
     * Its concrete class follows the native ad type chosen in loadBanner, which the casts in
     * buildNativeAd depend on.
     */
    private var nativeAd: NativeAdBase? = null
    private var nativeAdView: View? = null
    private var bannerListener: CustomEventBannerListener? = null

    companion object {
        private const val TEST_MODE_DEVICE_ID = "b6df3c40-ea00-42bb-8808-2680ba061e02"
    }

    override fun loadBanner(context: Context?,
                            customEventBannerListener: CustomEventBannerListener?,
                            localExtras: MutableMap<String, Any>?,
                            serverExtras: MutableMap<String, String>?) {

        // Stored before validation so that the configuration failure below still reaches the
        // caller.
        bannerListener = customEventBannerListener

        val adUnitId = NativeAdBannerFormatUtil.getAdUnitId(serverExtras)
        val nativeAdType = NativeAdBannerFormatUtil.getNativeAdType(serverExtras)

        // A missing context, ad unit id or ad type ends the load at once, and no network request
        // is made.
        if (context == null || adUnitId == null || nativeAdType == null) {
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        //create ad for load
        val nativeAd: NativeAdBase = when (nativeAdType) {
            NativeAdBannerFormatUtil.NativeAdType.RECTANGLE -> {
                NativeBannerAd(context, adUnitId)
            }
            else -> {
                NativeAd(context, adUnitId)
            }
        }
        this.nativeAd = nativeAd

        this.nativeAd?.setAdListener(object : NativeAdListener {
            override fun onAdClicked(ad: Ad?) {
                bannerListener?.onBannerClicked()
            }

            override fun onError(ad: Ad?, error: AdError?) {
                "FacebookNativeAdBanner onError. (error=${error?.errorMessage})"
                // Every load error, whatever its cause, is reported to MoPub as NETWORK_NO_FILL.
                bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
            }

            override fun onAdLoaded(ad: Ad?) {
                // The view is built only after the ad data has arrived, using the context and type
                // captured from this loadBanner call.
                nativeAdView = buildNativeAd(context, nativeAd, nativeAdType)
                bannerListener?.onBannerLoaded(nativeAdView
                        ?: throw NullPointerException())
            }

            override fun onMediaDownloaded(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {
            }

        })


        // Registers the constant device id as a test device on each load, before loadAd is called.
        AdSettings.addTestDevice(TEST_MODE_DEVICE_ID)

        this.nativeAd?.loadAd()
    }

    /**
     * Detaches the view from its parent before destroying the ad. Both fields are then cleared, so
     * a second call only acts on nulls.
     */
    override fun onInvalidate() {
        Views.removeFromParent(nativeAdView)
        nativeAdView = null
        nativeAd?.destroy()
        nativeAd = null
    }

    private fun buildNativeAd(context: Context, ad: NativeAdBase, nativeAdType: NativeAdBannerFormatUtil.NativeAdType) : View {
        val view: View = when (nativeAdType) {
            NativeAdBannerFormatUtil.NativeAdType.RECTANGLE -> {
                buildRectangleNativeAdView(context, ad as NativeBannerAd)
            }
            else -> {
                buildSquareNativeAdView(context, ad as NativeAd)
            }
        }
        return view
    }

    /**
     * Clearing any earlier registration first keeps the ad bound only to the views registered at
     * the end of this method.
     */
    private fun buildSquareNativeAdView(context: Context, ad: NativeAd): View {
        // Unregister last ad
        ad.unregisterView()

        // Inflate the view
        val inflater = ContextUtils.getLayoutInflater(context)
        val adView = inflater.inflate(R.layout.native_ad_facebook_square, null) as ViewGroup

        // Add the AdChoices icon
        val adChoicesContainer = adView.findViewById<ViewGroup>(R.id.adChoicesContainer)!!
        val adChoicesView = AdOptionsView(context, ad, null)
        adChoicesContainer.visibility = View.VISIBLE
        adChoicesContainer.addView(adChoicesView)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView.findViewById<AdIconView>(R.id.nativeAdIcon)!!
        val nativeAdTitle = adView.findViewById<TextView>(R.id.nativeAdTitle)!!
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.nativeAdCoverImg)!!
        val nativeAdSponsor = adView.findViewById<TextView>(R.id.sponsor)!!
        val nativeAdBody = adView.findViewById<TextView>(R.id.nativeAdDescription)!!
        // Body text and social context share one TextView, so hiding it for an empty body hides it
        // for both.
        val nativeAdSocialContext = nativeAdBody
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.nativeAdButton)!!


        // Resize the media view to the cover height once its width is known
        val coverImageViewTreeObserver = nativeAdMedia.viewTreeObserver
        // The media view's width is known only after layout. On the first pre-draw it keeps the
        // measured width and takes its height from a dimension resource, then removes itself. If
        // the captured observer is no longer alive, it removes itself from the view's current
        // observer instead.
        coverImageViewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            @SuppressLint("PrivateResource")
            override fun onPreDraw(): Boolean {
                val width = nativeAdMedia.measuredWidth
                val height = (context.resources.getDimension(R.dimen.native_ad_cover_img_or_video)).toInt()
                nativeAdMedia.layoutParams =  LinearLayout.LayoutParams(width, height)
                if (coverImageViewTreeObserver.isAlive) {
                    coverImageViewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    nativeAdMedia.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the current frame draw.
                return true
            }

        })


        // Set the Text.
        if (!TextUtils.isEmpty(ad.adHeadline)) {
            nativeAdTitle.text = ad.adHeadline
        } else {
            nativeAdTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(ad.adBodyText)) {
            nativeAdSocialContext.text = ad.adBodyText
        } else {
            nativeAdSocialContext.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(ad.advertiserName)) {
            // An advertiser name is placed into a formatted sponsor string; with no name, a fixed
            // fallback string is shown.
            nativeAdSponsor.text = context.resources.getString(R.string.native_ad_sponsor, ad.advertiserName)
        } else {
            nativeAdSponsor.text = context.resources.getString(R.string.native_ad_empty_sponsor)
        }

        nativeAdCallToAction.text = ad.adCallToAction

        // Register the clickable views to allow them to respond to interactions.
        val clickableViews = listOf(nativeAdTitle, nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdIcon)
        // The root layout is registered as the ad container, and the media view and icon receive
        // their creatives. The listed views respond to clicks.
        ad.registerViewForInteraction(adView.findViewById(R.id.nativeAdRootLayout), nativeAdMedia, nativeAdIcon, clickableViews)

        return adView
    }


    /**
     * The SDK renders its own template at the 50 height type, so no layout inflation or view
     * registration is done here.
     */
    private fun buildRectangleNativeAdView(context: Context, ad: NativeBannerAd): View {
        // Create a native ad view
        return NativeBannerAdView.render(context, ad, NativeBannerAdView.Type.HEIGHT_50)
    }


}
