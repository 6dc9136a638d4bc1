/*
 * Builds a banner ad view from XML attributes or constructor arguments, then drives an external
 * banner object through the ad mediator. Construction inflates the layout, stores the ad units,
 * size and color, and sizes the background. The caller then assigns the public lateinit fields and
 * calls loadAd, which picks the unit for the current mediator, configures the banner and schedules
 * the load. While attached to a window, a regained connection refreshes a loaded banner, and
 * clearBanner tears it down.
 */
package com.fennenex.cifraclubads.presentation

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.fennenex.cifraclubads.core.util.services.ConnectionMonitor
import com.fennenex.cifraclubads.presentation.R
import unnamed.AdBaseView
import unnamed.AdClickListener
import unnamed.AdConfig2
import unnamed.AdErrorCode
import unnamed.AdEventListener
import unnamed.AdCallback
import unnamed.AdMediator
import unnamed.AdConfig2.AdSize
import unnamed.BannerBinding
import unnamed.BannerSize
import unnamed.FallbackBannerConstructor

class BannerView : AdBaseView, AdEventListener, ConnectionMonitor.ConnectivityListener,
    AdClickListener {

    //region PUBLIC FIELDS
    lateinit var adMediator: AdMediator
    /**
     * Must be assigned before the window visibility callback first runs, since
     * onWindowVisibilityChanged reads it unconditionally.
     */
    lateinit var banner: AdConfig2
    lateinit var bannerEvent: AdCallback
    lateinit var fallbackBannerConstructor: FallbackBannerConstructor
    //endregion

    //region PRIVATE FIELDS
    private var loaded: Boolean = false

    @ColorInt
    private var backgroundColor: Int? = null
    private var adMobAdUnit: String? = null
    private var adManagerAdUnit: String? = null
    private var amazonAdUnit: String? = null
    /**
     * Raw size code from XML or from BannerSize.value; configureLayout maps it to adSize and
     * throws for any value that matches no BannerSize case.
     */
    private var adSizeValue: Int? = null
    /**
     * Set only in configureLayout; loadAd falls back to DEFAULT_AD_SIZE when it is null.
     */
    private var adSize: AdSize? = null

    private val binding: BannerBinding
    //endregion

    //region INITIALIZATION
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // The binding must exist before setAttributes and configureLayout run, since both touch
        // its views.
        binding = BannerBinding.inflate(LayoutInflater.from(context), this)

        // Attributes are read before configureLayout because it needs adSizeValue and
        // backgroundColor.
        setAttributes(attributeSet)
        configureLayout()
    }

    constructor(
        context: Context,
        @ColorInt backgroundColor: Int,
        bannerSize: BannerSize,
        showRemoveAds: Boolean,
        adMobAdUnit: String? = null,
        adManagerAdUnit: String? = null,
        amazonAdUnit: String? = null,
    ) : super(context) {
        binding = BannerBinding.inflate(LayoutInflater.from(context), this)

        this.backgroundColor = backgroundColor
        this.adMobAdUnit = adMobAdUnit
        this.adManagerAdUnit = adManagerAdUnit
        this.amazonAdUnit = amazonAdUnit
        this.adSizeValue = bannerSize.value

        setRemoveAdsVisible(showRemoveAds)
        configureLayout()
    }

    private fun setAttributes(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.BannerView).also {
            backgroundColor = readBackgroundColor(it)
            adMobAdUnit = readAdMobAdUnit(it)
            adManagerAdUnit = readAdManagerAdUnit(it)
            amazonAdUnit = readAmazonAdUnit(it)
            adSizeValue = readAdSize(it)

            setRemoveAdsVisible(readShowRemoveAds(it))
        }.recycle()
    }
    //endregion

    //region LISTENERS AND CALLBACKS

    internal fun onRemoveAdsClick(bannerView: BannerView, view: View) {
        // Uses the view passed in rather than this, so the click goes to that banner's
        // bannerEvent; the handler wired in setRemoveAdsVisible passes this view.
        bannerView.bannerEvent.showAd(bannerView.context)
    }

    /**
     * These setters return the view for chaining and only store the unit, which takes effect on
     * the next loadAd call.
     */
    internal fun setAdMobAdUnit(adUnit: String): BannerView {
        adMobAdUnit = adUnit
        return this
    }

    internal fun setAdManagerAdUnit(adUnit: String): BannerView {
        adManagerAdUnit = adUnit
        return this
    }

    internal fun setAmazonAdUnit(adUnit: String): BannerView {
        amazonAdUnit = adUnit
        return this
    }

    override fun onAdLoaded() {
        bannerEvent.onAdClosed()
        binding.bannerContainer.visibility = View.VISIBLE
    }

    override fun onAdFailed(errorMessage: String) {
        bannerEvent.onAdFailed(errorMessage)
    }

    override fun onAdClicked() {
        bannerEvent.onAdClicked()
    }

    override fun onConnectionChanged(connected: Boolean) {
        // Refreshes only when a connection is regained and loadAd has run since the last
        // clearBanner; a lost connection or an unloaded view does nothing. The refresh waits in
        // adMediator.schedule until the mediator reports ready.
        if (connected && loaded) {
            adMediator.schedule(object : AdMediator.Callback {
                override fun onReady() {
                    banner.refresh()
                }
            })
        }
    }

    override fun onAdViewReady(view: View) {
        attachBannerView(view)
    }

    override fun onAdViewChanged(view: View) {
        attachBannerView(view)
    }

    internal fun attachBannerView(view: View) {
        // Skips a view that is already the container's child, so repeated ready or changed
        // callbacks for the same view don't remove and re-add it; otherwise the container ends up
        // holding only the newest view.
        if (view.parent != binding.bannerContainer) {
            with(binding.bannerContainer) {
                removeAllViews()
                addView(view)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listening only while attached keeps the process-wide monitor from holding this view
        // after it leaves the window.
        ConnectionMonitor.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ConnectionMonitor.removeListener(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        val visible = visibility == View.VISIBLE
        banner.setWindowVisible(visible)
    }
    //endregion

    //region EXTERNAL METHODS
    fun clearBanner() {
        banner.destroy()
        with(binding) {
            bannerContainer.apply {
                removeAllViews()
                visibility = View.GONE
            }

            adWrapper.visibility = View.GONE
        }
        // Clearing the flag stops onConnectionChanged from refreshing a destroyed banner.
        loaded = false
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun loadAd(activity: Activity, keywords: Map<String, String>) {
        // Example: if the mediator reports ADMOB, the AdMob unit is used; if that unit was never
        // set, the check below throws before the banner is touched.
        val adUnit = when (adMediator.mediator()) {
            AdErrorCode.ADMOB -> adMobAdUnit
            AdErrorCode.ADMANAGER -> adManagerAdUnit
        }

        adUnit ?: throw IllegalStateException("Ad unit not found for mediator ${adMediator.mediator()}")

        banner.setBannerListener(this)
        banner.configure(
            size = adSize ?: DEFAULT_AD_SIZE,
            adUnitId = adUnit,
            amazonSlotId = amazonAdUnit
        )
        with(binding) {
            adWrapper.visibility = View.VISIBLE
            bannerContainer.visibility = View.VISIBLE
        }
        // The actual load and the bannerEvent notification wait for the mediator's ready callback,
        // while loaded and the view size are set immediately.
        adMediator.schedule(object : AdMediator.Callback {
            override fun onReady() {
                banner.loadAd(activity, keywords, this@BannerView)
                bannerEvent.onAdLoaded()
            }
        })

        loaded = true
        // The banner's reported size, as a width-height pair, replaces the background size
        // computed in configureLayout.
        setViewSize(banner.getSize(activity))
    }

    private fun setViewSize(size: Pair<Int, Int>) {
        with(binding) { backgroundView.layoutParams = LinearLayout.LayoutParams(size.first, size.second) }
    }
    //endregion

    //region INTERNAL METHODS
    internal fun readAdManagerAdUnit(typedArray: TypedArray): String? = with(typedArray) {
        return getString(R.styleable.BannerView_adManagerAdUnit)
    }

    internal fun readAdMobAdUnit(typedArray: TypedArray): String? = with(typedArray) {
        return getString(R.styleable.BannerView_adMobAdUnit)
    }

    internal fun readAdSize(typedArray: TypedArray): Int = with(typedArray) {
        // An XML banner without adSize therefore reaches configureLayout with -1, which it accepts
        // only if that equals some BannerSize value.
        return getInteger(
            R.styleable.BannerView_adSize,
            -1 // default when the attribute is missing
        )
    }

    internal fun readAmazonAdUnit(typedArray: TypedArray): String? = with(typedArray) {
        return getString(R.styleable.BannerView_amazonAdUnit)
    }

    internal fun readBackgroundColor(typedArray: TypedArray): Int = with(typedArray) {
        // When the attribute is absent, the library's bannerDefaultBackground color is used, so
        // the XML path always yields a non-null color.
        return getColor(
            R.styleable.BannerView_backgroundColor,
            ContextCompat.getColor(context, R.color.bannerDefaultBackground)
        )
    }

    internal fun readShowRemoveAds(typedArray: TypedArray): Boolean = with(typedArray) {
        return getBoolean(R.styleable.BannerView_showRemoveAds, false)
    }

    /**
     * Translates adSizeValue into an AdSize and pixel dimensions for the background view, starting
     * from full width and wrapped height. For example, BANNER_320_50 uses the small width and
     * height dimensions, the inline adaptive sizes keep full width and set only the height, and
     * anchored adaptive keeps both defaults.
     */
    internal fun configureLayout() {
        var calculatedWidth = LinearLayout.LayoutParams.MATCH_PARENT
        var calculatedHeight = LinearLayout.LayoutParams.WRAP_CONTENT

        when (adSizeValue) {
            BannerSize.BANNER_320_50.value -> {
                adSize = AdSize.AD_320X50
                calculatedWidth = context.resources.getDimensionPixelSize(R.dimen.bannerWidthSmall)
                calculatedHeight =
                    context.resources.getDimensionPixelSize(R.dimen.bannerHeightSmall)
            }
            BannerSize.BANNER_300_250.value -> {
                adSize = AdSize.AD_300X250
                calculatedWidth = context.resources.getDimensionPixelSize(R.dimen.bannerWidthLarge)
                calculatedHeight =
                    context.resources.getDimensionPixelSize(R.dimen.bannerHeightLarge)
            }
            BannerSize.BANNER_INLINE_ADAPTIVE_SMALL.value -> {
                adSize = AdSize.AD_INLINE_ADAPTIVE_SMALL
                calculatedHeight =
                    context.resources.getDimensionPixelSize(R.dimen.bannerHeightSmall)
            }
            BannerSize.BANNER_INLINE_ADAPTIVE_LARGE.value -> {
                adSize = AdSize.AD_INLINE_ADAPTIVE_LARGE
                calculatedHeight =
                    context.resources.getDimensionPixelSize(R.dimen.bannerHeightLarge)
            }
            BannerSize.BANNER_ANCHORED_ADAPTIVE.value -> {
                adSize = AdSize.AD_ANCHORED_ADAPTIVE
            }
            else -> throw java.lang.IllegalArgumentException("adSize is invalid for BannerView!")
        }

        // Both constructors assign the color before calling this, the XML one through
        // readBackgroundColor's default.
        val backgroundColor = backgroundColor ?: throw java.lang.NullPointerException("Background color is null")

        with(binding) {
            backgroundView.setBackgroundColor(backgroundColor)
            backgroundView.layoutParams =
                LinearLayout.LayoutParams(calculatedWidth, calculatedHeight)
        }
    }

    internal fun setRemoveAdsVisible(visible: Boolean) {
        with(binding) {
            removeAdsView.visibility = if (visible) View.VISIBLE else View.GONE
            // The listener is set whether or not the view is shown, and each click calls
            // onRemoveAdsClick with this banner, which needs bannerEvent assigned.
            removeAdsView.setOnClickListener { this@BannerView.onRemoveAdsClick(this@BannerView, it) }
        }

    }
    //endregion

    companion object {

        private val DEFAULT_AD_SIZE = AdSize.AD_320X50

    }
}
