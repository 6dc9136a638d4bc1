package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R

/**
 * Views of the banner layout, inflated into the banner view itself.
 */
class BannerBinding private constructor(root: View) {
    val adWrapper: LinearLayout = root.requireViewById<LinearLayout>(R.id.adWrapper)
    val backgroundView: FrameLayout = root.requireViewById<FrameLayout>(R.id.backgroundView)
    val bannerContainer: FrameLayout = root.requireViewById<FrameLayout>(R.id.bannerContainer)
    val removeAdsView: TextView = root.requireViewById<TextView>(R.id.removeAdsView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BannerBinding {
            inflater.inflate(R.layout.ads_banner_view, parent)
            return BannerBinding(parent)
        }
    }
}
