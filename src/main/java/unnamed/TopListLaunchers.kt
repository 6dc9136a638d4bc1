package unnamed

import android.app.Activity
import android.content.Intent
import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity
import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity

/** Opens the top artists screen; the origin goes in "cifraOrigin" for the songs opened from it. */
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
