/*
 * Provides Compose helpers around an ad BannerView: rememberBannerView creates one instance for
 * the composition, BannerAd embeds it and loads an ad only when none is loaded yet, and
 * DisposeBannerEffect clears the banner when it leaves composition. BannerAd needs an Activity
 * found by unwrapping the context and renders nothing without one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.fennenex.cifraclubads.presentation.BannerView

@Suppress("unused")
@Composable
fun rememberBannerView(
    @StringRes adUnitId: Int,
    bannerSize: BannerSize,
    backgroundColor: Int = 0xFFF6F9F6.toInt(),
    showRemoveAds: Boolean = false
): BannerView {

    val context = LocalContext.current

    // remember has no keys, so later changes to the ad unit, size or colors do not rebuild the
    // view.
    return remember {
        BannerView(
            context = context,
            backgroundColor = backgroundColor,
            bannerSize = bannerSize,
            showRemoveAds = showRemoveAds,
            adMobAdUnit = context.getString(adUnitId)
        )
    }

}

@Composable
fun BannerAd(
    bannerView: BannerView,
    modifier: Modifier = Modifier,
    customTargeting: Map<String, String> = emptyMap(),
) {

    val context = LocalContext.current
    val activity: Activity? = findHostActivity(context)

    if (activity != null) {
        AndroidView(
            factory = {
                (bannerView.parent as? ViewGroup)?.removeView(bannerView)
                bannerView.apply {
                    if (!isLoaded()) {
                        loadAd(activity,customTargeting)
                    }
                }

            },
            modifier = modifier
        )
    }

}

@Composable
fun DisposeBannerEffect(bannerView: BannerView) {
    // A constant key keeps the effect from restarting on recomposition, so clearBanner runs only
    // on disposal.
    DisposableEffect(key1 = true) {
        onDispose {
            bannerView.clearBanner()
        }
    }
}

private fun findHostActivity(context: Context): Activity? {
    var ctx = context
    // Walks down the chain of base contexts and returns null once a context that is not a wrapper
    // is reached without finding an Activity.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }

    return null
}
