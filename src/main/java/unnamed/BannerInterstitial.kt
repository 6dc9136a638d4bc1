package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/** The app's own full-screen offer under the name the home screen calls: hands on to InterstitialLauncher. */
class BannerInterstitial(
    private val context: Context,
    private val fragment: Fragment?,
    private val type: Type,
    private val analyticsEvent: FirebaseValueHolder?
) {
    enum class Type { BANNER_INTERSTITIAL }

    fun show() = InterstitialLauncher(context, fragment, InterstitialLauncher.Type.valueOf(type.name), analyticsEvent).show()
}
