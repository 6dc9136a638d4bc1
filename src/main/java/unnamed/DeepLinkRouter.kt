/*
 * Turns an incoming URL into a screen in the app. handleIncomingUri marks the router as driven by
 * a deep link and passes the string to handleUrl. handleUrl splits the path into its non-empty
 * segments and hands them to routeUrl, where the first matching rule opens an external browser, a
 * home section, an artist, a shared list or a song. Every navigation gets the same fromDeepLink
 * flag for app indexing and debounce bypass. autoplay, referrer, artistDns, songUrl and versionUrl
 * are instance state that keeps its last value between calls.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fennenex.cifraclub.activities.ListSharedActivity
import unnamed.MenuItem2.MenuItemType

class DeepLinkRouter {

    /**
     * Set to true by handleIncomingUri and never cleared. Every navigation passes it both as the
     * app-indexing flag and as the debounce bypass.
     */
    private var fromDeepLink: Boolean = false
    private var songUrl: String? = null
    private var versionUrl: String? = null
    /**
     * Starts false and is overwritten only when a URL carries a fragment. It is then true only if
     * that fragment contains autoplay=true.
     */
    private var autoplay: Boolean? = false
    /**
     * Passed to every song screen. updateReferrer replaces it only with non-null values.
     */
    var referrer: String = ""
    private var artistDns: String? = null

    /**
     * albumUrl is the album segment for discography links and null otherwise; when it is null the
     * album builder call is skipped.
     */
    private fun openCifra(artistUrl: String, cifraOrigin: CifraOrigin, activity: Activity, albumUrl: String?) {
        val intent = ArtistIntentBuilder().apply {
            withArtistUrl(artistUrl)
            albumUrl?.let {
                withAlbumUrl(it)
            }
            withFromAppIndexing(fromDeepLink)
            withBypassDebounce(fromDeepLink)
            withCifraOrigin(cifraOrigin)
        }
        intent.start(activity)
    }

    private fun openProPage(activity: Activity) {
        HomeNavigator().apply {
            withSubScreen(MenuItemType.CIFRA_CLUB_PRO.name)
            withFromAppIndexing(fromDeepLink)
            withBypassDebounce(fromDeepLink)
        }.start(activity)
    }

    /**
     * Routes an incoming deep link uri, e.g. `/[artist]/[song]/`.
     *
     * @param data Intent data
     * @param isPushNotification if the uri was received throught a push notification link
     */
    fun handleIncomingUri(data: Uri, isPushNotification: Boolean, activity: Activity) {
        this.fromDeepLink = true

        // Recorded before routing, so this launch is no longer treated as coming from the
        // launcher.
        LaunchPreferences.setOpenedFromLauncher(activity.applicationContext, false)
        val dataUri = data.toString()

        handleUrl(
                originalUrlParam = dataUri,
                activity = activity,
                cifraOrigin = if (isPushNotification) CifraOrigin.PUSH_NOTIFICATION else CifraOrigin.DEEP_LINKING
        )
    }

    private fun openSection(id: MenuItemType, activity: Activity) {
        val urlReference = "urlReference: '${id.name}'"

        HomeNavigator().apply {
            withSection(id.name)
            withFromAppIndexing(fromDeepLink)
            withBypassDebounce(fromDeepLink)
        }.start(activity)
    }

    private fun openMyListsLogin(activity: Activity) {
        val urlReference = "urlReference: '${MenuItemType.MY_LISTS.name}' - LOGIN"

        HomeNavigator().apply {
            withSection(MenuItemType.MY_LISTS.name)
            withSubScreen("login")
            withFromAppIndexing(fromDeepLink)
            withBypassDebounce(fromDeepLink)
        }.start(activity)
    }

    /**
     * Checks run top to bottom and the first match wins, so the section and browser rules take
     * priority over the path regexes and the artist/song fallback. params may be empty for shop
     * URLs, which makes firstParam "".
     */
    private fun routeUrl(
            params: List<String>,
            originalUrl: String,
            path: String,
            cifraOrigin: CifraOrigin,
            activity: Activity
    ) {
        val firstParam = params.firstOrNull() ?: ""

        when {
            // For example, "/page.html" opens in the browser. "/artist/song.html" does not match
            // here, because firstParam is "artist", and it reaches the regex further down.
            firstParam.endsWith(".html") -> WebBrowserLauncher.open(activity, originalUrl)
            originalUrl.contains(CifraUrlHelper.subscriptionsPath) -> WebBrowserLauncher.open(activity, originalUrl)
            CifraUrlHelper.stylePaths.contains(firstParam) -> openSection(MenuItemType.MUSIC_STYLES, activity)
            CifraUrlHelper.popularPaths.contains(firstParam) -> openSection(MenuItemType.TOP_CIFRAS, activity)
            CifraUrlHelper.topArtistPaths.contains(firstParam) -> openSection(MenuItemType.TOP_ARTISTS, activity)
            CifraUrlHelper.videoLessonPaths.contains(firstParam) -> openSection(MenuItemType.VIDEOLESSONS, activity)
            CifraUrlHelper.videoPaths.contains(firstParam) -> WebBrowserLauncher.open(activity, originalUrl)
            CifraUrlHelper.listPaths.contains(firstParam) -> {
                openSection(MenuItemType.MY_LISTS, activity)
            }
            CifraUrlHelper.loginPaths.contains(firstParam) -> openMyListsLogin(activity)
            CifraUrlHelper.proPaths.contains(firstParam) -> {
                // With an offer, the home section opens first and the interstitial is shown only
                // in the callback after the offer price is applied. Without an offer, the pro page
                // opens directly.
                val offer = CifraUrlHelper.extractTrackName(originalUrl)
                if (offer == null) {
                    openProPage(activity)
                } else {
                    openSection(MenuItemType.HOME, activity)
                    SubscriptionManager2.updatePriceWithOffer(offer) {
                        InterstitialLauncher(activity, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, OfferOrigin.DEEP_LINK_OFFER).show()
                    }
                }
            }
            CifraUrlHelper.paymentPaths.contains(firstParam) -> openProPage(activity)
            CifraUrlHelper.legalPaths.contains(firstParam) -> WebBrowserLauncher.open(activity, originalUrl)
            CifraUrlHelper.blogPaths.contains(firstParam) -> WebBrowserLauncher.open(activity, originalUrl)
            originalUrl.contains("musicshop.example", ignoreCase = true) -> {
                WebBrowserLauncher.open(activity, originalUrl)
            }
            CifraUrlHelper.learnPaths.contains(firstParam) -> openSection(MenuItemType.ACADEMY, activity)
            CifraUrlHelper.academyPaths.contains(firstParam) -> openSection(MenuItemType.ACADEMY, activity)
            // A URL containing any known prefix opens in the browser unless it is one of the two
            // site addresses excluded below. Those fall through to path routing.
            CifraUrlHelper.urlPrefixes.any { originalUrl.contains(it, ignoreCase = true) }
                    && !originalUrl.contains("https://m.songsite.example")
                    && !originalUrl.contains("https://www.songsite.example/") -> {
                WebBrowserLauncher.open(activity, originalUrl)
            }
            // This is checked before the album regex. For example, "/a/s/x/" with x in lyricPaths
            // opens in the browser.
            params.size >= 3 && CifraUrlHelper.lyricPaths.contains(params[2]) -> {
                WebBrowserLauncher.open(activity, originalUrl)
            }
            // Album page
            Regex("/[\\w-]+/discografia/[\\w-]+/?").matches(path) -> {
                // For example, "/artist/discografia/album/" gives [artist, discografia, album] and
                // opens the artist with album URL "album". The trailing slash is optional.
                openCifra(firstParam, cifraOrigin, activity, params.last())
            }
            // Shared list page
            Regex("/musico/[\\d]+/repertorio/[\\d]+/?").matches(path) -> {
                // For example, "/musico/12/repertorio/34/" opens shared list "34". Both ids must
                // be digits to match.
                openSharedList(params.last(), activity)
            }
            // Page ending in .html below an artist
            Regex("/[\\w-]+/[\\w-]+\\.html").matches(path) -> {
                // Only the artist segment is used; the .html page name is dropped.
                openCifra(firstParam, cifraOrigin, activity, null)
            }
            else -> {
                // Fallback: the first segment is the artist, a non-empty second segment is the
                // song, and buildVersionUrl derives the version from the rest.
                artistDns = firstParam

                val artistDnsText = "artistDns: '$artistDns'"

                // With a single segment this is skipped and songUrl is left unchanged.
                if (params.size >= 2 && params[1] != "") {
                    songUrl = params[1]

                    val songUrlText = "songUrl: '$songUrl'"
                }

                // /artist/version/ -> específica
                // /artist/song/ -> normal
                // /artist/

                versionUrl = buildVersionUrl(params, artistDns, songUrl)

                // Most specific route first. buildVersionUrl returns "" rather than null whenever
                // the artist and song are known, so an empty version URL opens the plain song.
                if (artistDns != null && songUrl != null && !versionUrl.isNullOrEmpty()) {
                    // For example, [a, s, "v.html"] opens version "/a/s/version/v", while [a, s]
                    // yields "" and goes to openSong.
                    openSongVersion(artistDns!!, songUrl!!, versionUrl!!, referrer, cifraOrigin, activity)
                } else if (artistDns != null && songUrl != null) {
                    openSong(artistDns!!, songUrl!!, referrer, cifraOrigin, activity)
                } else if (artistDns != null) {
                    openCifra(artistDns!!, cifraOrigin, activity, null)
                } else {
                    openSection(MenuItemType.HOME, activity)
                }
            }
        }
    }


    /**
     * Starts ListSharedActivity directly with bundle extras through the debouncer rather than a
     * navigator builder. Deep links bypass the debounce.
     */
    private fun openSharedList(sharedListId: String, activity: Activity) {
        val intent = Intent(activity, ListSharedActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("fromAppIndexing", fromDeepLink)
        bundle.putString("sharedListId", sharedListId)
        intent.putExtras(bundle)

        ClickDebouncer.startDebounced(activity, intent = intent, bypassDebounce = fromDeepLink)
    }

    private fun openSong(artistDns: String, songUrl: String, referrer: String?, cifraOrigin: CifraOrigin, activity: Activity) {
        val intent = CifraNavigator().apply {
            withSongUrl(songUrl)
            withArtistDns(artistDns)
            withFromAppIndexing(fromDeepLink)
            autoplay?.let { withAutoplay(it) }
            referrer?.let { withReferrer(it) }
            withBypassDebounce(fromDeepLink)
            withCifraOrigin(cifraOrigin)
        }

        intent.start(activity)

    }

    /**
     * Works like openSong, but also passes the version URL and marks the version as specific.
     */
    private fun openSongVersion(artistDns: String, songUrl: String, versionUrl: String, referrer: String?, cifraOrigin: CifraOrigin, activity: Activity) {
        val intent = CifraNavigator().apply {
            withSongUrl(songUrl)
            withArtistDns(artistDns)
            withVersionUrl(versionUrl)
            withFromAppIndexing(fromDeepLink)
            autoplay?.let { withAutoplay(it) }
            referrer?.let { withReferrer(it) }
            withBypassDebounce(fromDeepLink)
            withSpecificVersion(true)
            withCifraOrigin(cifraOrigin)
        }

        intent.start(activity)
    }

    /**
     * Blank or whitespace-only input opens the home section. Routing receives the untrimmed
     * original string.
     */
    fun handleUrl(originalUrlParam: String, activity: Activity, cifraOrigin: CifraOrigin) {
        val urlOrNull = originalUrlParam.trim().takeIf { it.isNotEmpty() }
        urlOrNull?.let { originalUrl ->
            Uri.parse(originalUrl).run {
                val path = this.path!!
                // Autoplay is read from the raw fragment, such as "#autoplay=true". A URL without
                // a fragment keeps the previous value.
                encodedFragment?.let {
                    autoplay = it.contains("autoplay=true")
                }
                // Shop URLs are routed with an empty segment list, which leaves routeUrl to decide
                // from the full URL text.
                if (originalUrlParam.contains("musicshop")) {
                    routeUrl(emptyList(), originalUrlParam, path, cifraOrigin, activity)
                } else {
                    // For example, "/a/s/" splits to ["", "a", "s", ""] and is filtered to [a, s].
                    // A path of "/" leaves nothing and opens home.
                    path
                            .split("/")
                            .filter { it.isNotEmpty() }
                            .takeIf { it.isNotEmpty() }
                            ?.let { params ->
                                routeUrl(params, originalUrlParam, path, cifraOrigin, activity)
                            }
                            ?: openSection(MenuItemType.HOME, activity)
                }
            }
        }
                ?: openSection(MenuItemType.HOME, activity)
    }

    /**
     * Renamed for the JVM because setReferrer(String?) would clash with the generated setter of
     * the public referrer property.
     */
    @JvmName("updateReferrer")
    fun setReferrer(newReferrer: String?) {
        newReferrer?.let {
            this.referrer = it
        }
    }

    companion object {
        /**
         * Returns null unless both the artist and the song are known. For params [a, s] it returns
         * "". For [a, s, "v.html"] it returns "/a/s/version/v". For [a, s, i, "x.html"], with i in
         * InstrumentType.getInstrumentUrlTypes(), it returns "/a/s/i/x". Any other third segment gives "/a/s".
         */
        fun buildVersionUrl(params: List<String>, artistDns: String?, songUrl: String?): String? {
            // Stays null when the artist or song is unknown, which stops routeUrl from opening a
            // song.
            var versionUrl: String? = null

            if (artistDns != null && songUrl != null) {
                versionUrl = ""

                if (params.size >= 3 && params[2] != "") {
                    versionUrl = "" +
                            "/" + artistDns +
                            "/" + songUrl


                    // This uses contains rather than endsWith, so "x.html.y" gives
                    // "/a/s/version/x.html.y", because removeSuffix then removes nothing.
                    if (params[2].contains(".html")) {
                        versionUrl += "/version/" + params[2].removeSuffix(".html")
                    } else if (InstrumentType.getInstrumentUrlTypes().contains(params[2])) {
                        versionUrl += ("/" + params[2])

                        if (params.size >= 4) {
                            versionUrl += ("/" + params[3])
                        }

                        // Strips only a trailing ".html" from the whole string. For example,
                        // "/a/s/i/x.html" becomes "/a/s/i/x", while "/a/s/i" with no fourth
                        // segment is unchanged.
                        versionUrl = versionUrl.removeSuffix(".html")
                    }

                    val versionUrlForLog = "versionUrl: '$versionUrl'"
                }
            }

            return versionUrl
        }

    }
}
