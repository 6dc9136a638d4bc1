/*
 * Configures the shared ad view as a fixed 320 by 50 banner with its own layout and loading id.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class BannerAdView(context: Context, container: ViewGroup) : BaseAdView(
    context = context,
    container = container,
    adSize = AdSizeType.BANNER_320_50,
    layout = LayoutRes2.banner,
    loadingId = IdRes.bannerLoading,
) {

}
