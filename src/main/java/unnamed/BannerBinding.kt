package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.presentation.BannerView

/**
 * Views of the banner layout, inflated into the banner view itself.
 */
class BannerBinding private constructor(val root: ViewGroup) {
    val adWrapper: LinearLayout = root.requireViewById<LinearLayout>(R.id.adWrapper)
    val backgroundView: FrameLayout = root.requireViewById<FrameLayout>(R.id.backgroundView)
    val bannerContainer: FrameLayout = root.requireViewById<FrameLayout>(R.id.bannerContainer)
    val removeAdsView: TextView = root.requireViewById<TextView>(R.id.removeAdsView)

    /** The banner itself, when the binding was made for a banner row. */
    val bannerView: BannerView get() = root as BannerView

    companion object {
        /** A 300x250 banner for a list row, laid out by the list rather than attached here. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BannerBinding {
            val banner = BannerView(parent.context, ContextCompat.getColor(parent.context, R.color.bannerDefaultBackground), BannerSize.BANNER_300_250, true)
            if (attachToParent) parent.addView(banner)
            return BannerBinding(banner)
        }

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BannerBinding {
            inflater.inflate(R.layout.ads_banner_view, parent)
            return BannerBinding(parent)
        }
    }
}
