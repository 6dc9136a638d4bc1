package unnamed

import android.app.Activity
import android.content.Intent
import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity
import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity

/** Opens the top artists screen (by class name, needing none of its code); the origin goes in "cifraOrigin" for the songs opened from it. */
class TopArtistLauncher {
    private var origin: CifraOrigin? = null

    fun setOrigin(origin: CifraOrigin) {
        this.origin = origin
    }

    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, TopArtistsActivity::class.java).putExtra("cifraOrigin", origin))
    }
}

/** Opens the top songs screen; the origin goes in "cifraOrigin" for the songs opened from it. */
class TopCifrasLauncher {
    private var origin: CifraOrigin? = null

    fun setOrigin(origin: CifraOrigin) {
        this.origin = origin
    }

    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, TopCifrasActivity::class.java).putExtra("cifraOrigin", origin))
    }
}

/**
 * Open the top songs and top artists screens on a genre of the genre bar (its index) with the
 * origin the opened songs report (by class name, like the launchers above).
 */
open class TopListIntentBuilder(private val screen: String) {
    private val intent = Intent()

    fun withGenreIndex(index: Int) = apply { intent.putExtra("selectedGenrePositionParam", index) }

    fun withCifraOrigin(cifraOrigin: CifraOrigin) = apply { intent.putExtra("cifraOrigin", cifraOrigin) }

    fun start(activity: Activity) {
        ClickDebouncer.startDebounced(activity = activity, intent = Intent(intent).setClassName(activity, screen), bypassDebounce = false)
    }
}

class TopCifrasIntentBuilder : TopListIntentBuilder(TopCifrasActivity::class.java.name)

class TopArtistsIntentBuilder : TopListIntentBuilder(TopArtistsActivity::class.java.name)
