/*
 * Turns a deep-link URI into an Intent by testing its path against an ordered route table.
 * resolveIntent calls matchRoute, which stores the regex groups on the matched Url entry and
 * returns it. buildIntent then reads pageType and splits the raw path again to get the artist,
 * song and version values; home, lists and academy all open NavigationActivity keyed by tab name.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import java.util.regex.Pattern

object DeepLinkRouter2 {

    /**
     * Order matters because the first match wins: "/aprenda/violao" also fits the two-segment
     * CIFRA pattern, so the ACADEMY entries must come before it. The three-segment form needs a
     * .htm or .html ending.
     */
    private val routes = listOf(
            Url("^/$", PageType.HOME),
            Url("^/aprenda/.*?$", PageType.ACADEMY),
            Url("^/academy/.*?$", PageType.ACADEMY),
            Url("^/pro/.*?$", PageType.PRO),
            Url("^/pagamento/.*?$", PageType.PRO),
            Url("^/musico/.*?$", PageType.LISTS),
            Url("^/([\\w-]+)/([\\w-]+)/?$", PageType.CIFRA),
            Url("^/([\\w-]+)/([\\w-]+)/([\\w-]+)\\.html?$", PageType.CIFRA),
            Url("^/([\\w-]+)/?$", PageType.ARTIST)
    )

    fun resolveIntent(uri: Uri, context: Context): Intent? {
        val match = matchRoute(uri)
        // Null when the path is missing or no route matches.
        return match?.let { buildIntent(match, uri, context) }
    }

    @OptIn(ExperimentalAnimationApi::class)
    fun buildIntent(match: Url, uri: Uri, context: Context): Intent? {
        var intent: Intent? = null
        when (match.pageType) {
            PageType.HOME -> {
                intent = createNavigationIntent(context, MenuItem2.MenuItemType.HOME)
            }
            PageType.LISTS -> {
                intent = createNavigationIntent(context, MenuItem2.MenuItemType.MY_LISTS)
            }
            PageType.ACADEMY -> {
                intent = createNavigationIntent(context, MenuItem2.MenuItemType.ACADEMY)
            }
            PageType.PRO -> {
                intent = Intent(context, BannerPatrocineInterstitial::class.java)
                intent.putExtra("patrocine_purchase_origin", "minibrowser")
            }
            PageType.ARTIST -> {
                intent = Intent(context, ArtistActivity::class.java)
                // "/djavan/" splits into ["", "djavan", ""], so index 1 is the first segment.
                val artistUrl = uri.path?.split("/")?.get(1)
                intent.putExtra("artistUrl", artistUrl)
            }
            PageType.CIFRA -> {
                val uriEntries: List<String>? = uri.path?.split("/")

                val artistUrl = uriEntries?.get(1)
                var songUrl = uriEntries?.get(2)
                // A trailing slash gives an empty fourth entry rather than null: "/djavan/oceano/"
                // yields "", which the branch below still turns into "/djavan/oceano/".
                var versionUrl = uriEntries?.getOrNull(3)

                intent = Intent(context, CifraActivity::class.java)

                // versionUrl becomes a path: "/djavan/oceano/simplificada.html" gives
                // "/djavan/oceano/simplificada", and "/djavan/oceano" gives "/djavan/oceano/".
                versionUrl = if (versionUrl != null) {

                    versionUrl = versionUrl.removeSuffix(".html")

                    "/$artistUrl/$songUrl/$versionUrl"
                } else {
                    "/$artistUrl/$songUrl/"
                }

                intent.putExtra("artistUrl", artistUrl)
                intent.putExtra("songUrl", songUrl)
                intent.putExtra("versionUrl", versionUrl)
            }
        }
        // Stays null for any page type not handled above.
        return intent

    }

    fun createNavigationIntent(context: Context, tab: MenuItem2.MenuItemType): Intent {
        val intent = Intent(context, NavigationActivity::class.java)

        intent.putExtra("homeNavigation", tab.name)
        // CLEAR_TOP reuses an existing NavigationActivity in the task and removes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return intent
    }

    fun matchRoute(uri: Uri): Url? {
        val path = uri.path ?: return null
        routes.forEach {
            // Each pattern is compiled again on every call and matched case-insensitively; the
            // extras still take the path's original case.
            val pattern = Pattern.compile(it.reg, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(path)
            if (matcher.find()) {
                val params = mutableListOf<String>()
                /*
                 * Saving all match groups so we can use this element later.
                 */
                for (i in 0..matcher.groupCount()) {
                    params.add(matcher.group(i))
                }

                // params lives on the shared route object, so it holds the groups of the latest
                // match, with group 0 being the whole path.
                it.params = params
                return it
            }
        }
        return null
    }

}
