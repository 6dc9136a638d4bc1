package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial

/**
 * Shows the app's own full-screen offer in place of a network ad, tagged with the event that asked
 * for it. With a fragment given, the offer opens from the fragment's context.
 */
class InterstitialLauncher @JvmOverloads constructor(
    private val context: Context,
    private val fragment: Fragment? = null,
    private val type: Type,
    private val analyticsEvent: FirebaseValueHolder? = null
) {
    enum class Type { BANNER_INTERSTITIAL }

    fun show() {
        when (type) {
            Type.BANNER_INTERSTITIAL ->
                BannerPatrocineInterstitial.startActivity(fragment?.context ?: context, analyticsEvent)
        }
    }
}
