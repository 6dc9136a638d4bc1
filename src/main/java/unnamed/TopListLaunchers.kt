package unnamed

import android.app.Activity
import android.content.Intent

/** Opens the top artists screen (by class name, needing none of its code); the origin goes in "cifraOrigin" for the songs opened from it. */
class TopArtistLauncher {
    private var origin: CifraOrigin? = null

    fun setOrigin(origin: CifraOrigin) {
        this.origin = origin
    }

    fun launch(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity").putExtra("cifraOrigin", origin))
    }
}

/** Opens the top songs screen; the origin goes in "cifraOrigin" for the songs opened from it. */
class TopCifrasLauncher {
    private var origin: CifraOrigin? = null

    fun setOrigin(origin: CifraOrigin) {
        this.origin = origin
    }

    fun launch(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity").putExtra("cifraOrigin", origin))
    }
}
