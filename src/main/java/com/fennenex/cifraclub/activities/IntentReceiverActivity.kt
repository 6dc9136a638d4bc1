/*
 * Turns an incoming link into a screen launch and then finishes itself; BaseActivity skips
 * creating its interstitial observer for this class. onCreate and onNewIntent both go through
 * handleIntent, which reads the optional extra_tag, resets the handled flag and passes the
 * intent's data URI on. handleAppLink trims the link, reads an autoplay fragment and splits the
 * path into non-empty segments for routeUrl. routeUrl picks a target first by the first segment
 * against CifraUrlHelper's path lists, then by whole-path patterns, and otherwise treats the
 * segments as artist, song and version. Per-link state lives in fields that the launch helpers
 * read.
 */
package com.fennenex.cifraclub.activities

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity
import unnamed.ActivityStateHelper
import unnamed.AppConfig
import unnamed.ArtistIntentBuilder
import unnamed.CifraNavigator
import unnamed.CifraOrigin
import unnamed.CifraUrlHelper
import unnamed.ClickDebouncer
import unnamed.InstrumentType
import unnamed.InterstitialLauncher
import unnamed.MenuItem2.MenuItemType
import unnamed.OfferManager
import unnamed.OfferOrigin
import unnamed.UrlReferenceLauncher
import unnamed.WebBrowserLauncher

/**
 * Entry point for external intents for App Indexing.
 * It extracts important info and delegate work to the correct handler.
 */
class IntentReceiverActivity : BaseActivity() {

    /**
     * Value of the extra_tag extra, or empty when the intent has no extras; only song launches
     * forward it.
     */
    private var tag: String? = null
    private var artistDns: String? = null
    private var songUrl: String? = null
    private var versionUrl: String? = null
    /**
     * Set by handleAppLink only when the link has a fragment; openSong and openSongWithVersion
     * forward it when non-null.
     */
    private var autoPlay: Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        tag = if (intent.extras != null) intent.extras!!.getString("extra_tag") else ""
        handleIntent(intent)
    }

    // region HELPERS

    override fun onNewIntent(intent: Intent) {
        // A link delivered to an already running instance is routed the same way as in onCreate.
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Attach tags (if they exist)
        tag = if (intent.extras != null) intent.extras!!.getString("extra_tag") else ""

        // Marks the incoming intent as not yet handled before any routing starts.
        ActivityStateHelper.setIntentHandled(this, false)

        handleUriData(intent.data)
    }

    private fun handleUriData(uri: Uri?) {
        // An intent without data finishes here without reaching handleAppLink.
        val appLink = uri?.toString() ?: run {
            finish()
            return
        }
        handleAppLink(appLink)
    }

    private fun handleAppLink(appLink: String) {
        // Blank links fall through to the home screen. Example: "  " trims to "", ifEmpty turns it
        // into null and the ?: branch opens HOME.
        appLink.trim().ifEmpty { null }?.let { url ->
            val uri = Uri.parse(url)
            val path = uri.path!!
            // Only a present fragment changes autoPlay: "#autoplay=true" sets true, "#t=30" sets
            // false, and no fragment leaves the earlier value.
            uri.encodedFragment?.let {
                autoPlay = it.contains("autoplay=true")
            }

            // Empty segments from leading, trailing or doubled slashes are dropped, so
            // "/artist//song/" gives [artist, song], and a bare "/" gives an empty list that opens
            // HOME.
            val pieces = path.split("/").filter { it.isNotEmpty() }

            if (pieces.isNotEmpty()) {
                routeUrl(pieces, appLink, path)
            } else {
                openUrlReference(MenuItemType.HOME)
            }
        } ?: run {
            openUrlReference(MenuItemType.HOME)
        }

        // Runs whichever branch was taken, so this activity never stays open after routing.
        finish()
    }

    /** Reroutes url to a new activity (if relevant) */
    private fun routeUrl(pieces: List<String>, fullUrl: String, fullPath: String) {
        // Checks run in this order: .html first segment, subscriptions path, first-segment path
        // lists, whole-path patterns, then the artist/song fallback.
        val firstPiece = pieces.first()

        // Opens a web browser if the first piece ends with html
        if (firstPiece.endsWith(".html")) {
            // Example: a path such as "/page.html" goes to the browser before any path list is
            // consulted.
            WebBrowserLauncher.open(this, fullUrl)
            return
        }

        val urlHelper = CifraUrlHelper

        // Opens a web browser
        if (fullUrl.contains(urlHelper.subscriptionsPath)) {
            WebBrowserLauncher.open(this, fullUrl)
            return
        }

        // Open views components
        when (firstPiece) {
            in urlHelper.stylePaths -> openUrlReference(MenuItemType.MUSIC_STYLES)
            in urlHelper.popularPaths -> openUrlReference(MenuItemType.TOP_CIFRAS)
            in urlHelper.topArtistPaths -> openUrlReference(MenuItemType.TOP_ARTISTS)
            in urlHelper.videoLessonPaths -> openUrlReference(MenuItemType.VIDEOLESSONS)
            in urlHelper.videoPaths -> WebBrowserLauncher.open(this, fullUrl)
            in urlHelper.listPaths -> openUrlReference(MenuItemType.MY_LISTS)
            in urlHelper.loginPaths -> openUrlReferenceLogin(MenuItemType.MY_LISTS)
            in urlHelper.proPaths -> {
                // With a track name in the URL, home opens first and OfferManager then shows the
                // deep-link offer interstitial from its callback; without one, the pro screen
                // opens directly.
                val offerPlacement = urlHelper.extractTrackName(fullUrl)
                if (offerPlacement != null) {
                    openUrlReference(MenuItemType.HOME)
                    OfferManager.updatePriceWithOffer(offerPlacement) {
                        InterstitialLauncher(this, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, OfferOrigin.DEEP_LINK_OFFER)
                            .show()
                    }
                } else {
                    openProScreen()
                }
            }
            in urlHelper.academyPaths -> openUrlReference(MenuItemType.ACADEMY)
            in urlHelper.paymentPaths,
            in urlHelper.legalPaths,
            in urlHelper.contactPaths -> WebBrowserLauncher.open(this, fullUrl)
            // Opens a web browser when the third piece is a lyric path
            in if (pieces.size >= 3 && pieces[2] in urlHelper.lyricPaths) listOf(firstPiece) else listOf() -> WebBrowserLauncher.open(this, fullUrl)
            in urlHelper.blogPaths -> WebBrowserLauncher.open(this, fullUrl)
            in urlHelper.sendPaths -> {
                // Null when the parameter is missing. Example:
                // "...?contrib_dados=42" gives "42".
                val dataContrib = Uri.parse(fullUrl).getQueryParameter("contrib_dados")

                // Contributing needs a logged-in user; otherwise the login screen opens with HOME
                // as its reference and the contrib id is not passed on.
                if (AppConfig.instance.isLoggedIn()) {
                    openContribution(dataContrib)
                } else {
                    openUrlReferenceLogin(MenuItemType.HOME)
                }
            }
            // Learn screen (open chooser if there are options)
            in urlHelper.learnPaths -> {
                // Asks the package manager for every app that can view this URL, leaves out this
                // app's own package and offers the rest in a chooser; if none remain, home opens.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(fullUrl)

                val resInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)

                if (resInfoList.size > 0) {
                    val intentChooseList = java.util.ArrayList<Intent>()

                    for (resInfo in resInfoList) {
                        if (resInfo.activityInfo.packageName != applicationContext.packageName) {
                            val targetedIntent = Intent(Intent.ACTION_VIEW)
                            targetedIntent.setPackage(resInfo.activityInfo.packageName)
                            targetedIntent.data = Uri.parse(fullUrl)
                            intentChooseList.add(targetedIntent)
                        }
                    }

                    if (intentChooseList.size > 0) {
                        // Example: three resolvers where one is this app leave two intents; the
                        // first becomes the chooser target and the second goes in
                        // EXTRA_INITIAL_INTENTS.
                        val chooserIntent: Intent =
                            Intent.createChooser(intentChooseList[0], "")
                        intentChooseList.removeAt(0)
                        chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            intentChooseList.toTypedArray()
                        )

                        // The chooser starts only if it resolves to an activity; otherwise nothing
                        // opens for this link.
                        if (chooserIntent.resolveActivity(packageManager) != null) {
                            startActivity(chooserIntent)
                        }
                    } else {
                        openUrlReference(MenuItemType.HOME)
                    }
                } else {
                    openUrlReference(MenuItemType.HOME)
                }
            }
            else -> {
                // Whole-path patterns come before the artist/song fallback. Example:
                // "/musico/12/repertorio/34/" opens shared list "34",
                // "/band/discografia/live-album" opens band with album live-album,
                // "/band/song.html" opens the band screen.
                when {

                    // Opens a shared list
                    fullPath.matches("/musico/[\\d]+/repertorio/[\\d]+/?".toRegex()) -> {
                        openSharedList(pieces.lastOrNull())
                    }
                    // Opens an artist's discography screen
                    fullPath.matches("/[\\w-]+/discografia/[\\w-]+/?".toRegex()) -> {
                        openDeepLink(firstPiece, pieces.lastOrNull())
                    }
                    // Opens the artist screen for a .html content path
                    fullPath.matches("/[\\w-]+/[\\w-]+\\.html".toRegex()) -> {
                        openDeepLink(firstPiece)
                    }

                    else -> {
                        // Extract info
                        artistDns = firstPiece
                        if (pieces.size >= 2 && pieces[1] != "") {
                            songUrl = pieces[1]
                        }

                        versionUrl = buildVersionUrl(pieces, artistDns, songUrl)
                        // Copies the mutable fields into locals so the null checks below can
                        // smart-cast them.
                        val localArtistDns = artistDns
                        val localSongUrl = songUrl
                        val localVersionUrl = versionUrl

                        // Handle data
                        if (localArtistDns != null && localSongUrl != null && localVersionUrl != null) {
                            // buildVersionUrl returns non-null whenever artist and song are set,
                            // so a two-segment link such as "/band/song" reaches this call with an
                            // empty version.
                            openSongWithVersion(localArtistDns, localSongUrl, localVersionUrl, tag)
                        } else if (localArtistDns != null && localSongUrl != null) {
                            openSong(localArtistDns, localSongUrl, tag)
                        } else if (localArtistDns != null) {
                            openDeepLink(localArtistDns)
                        }
                    }
                }

            }
        }
    }

    /**
     * Opens the artist screen, adding the album when songDns is given, flagged as coming from app
     * indexing with the deep-linking origin.
     */
    private fun openDeepLink(artistDns: String, songDns: String? = null) {
        val builder = ArtistIntentBuilder()
        builder.withArtistUrl(artistDns)
        songDns?.let { builder.withAlbumUrl(it) }
        builder.withFromAppIndexing(true)
        builder.withBypassDebounce(true)
        builder.withCifraOrigin(CifraOrigin.DEEP_LINKING)
        builder.start(this)
    }

    /**
     * Same launch as openSongWithVersion without a version URL; autoPlay and tag are set only when
     * non-null.
     */
    private fun openSong(artistDns: String, songUrl: String, tag: String?) {
        val navigator = CifraNavigator()
        navigator.withSongUrl(songUrl)
        navigator.withArtistUrl(artistDns)
        navigator.withBypassDebounce(true)
        autoPlay?.let { navigator.withAutoPlay(it) }
        tag?.let { navigator.withTag(it) }
        navigator.withFromAppIndexing(true)
        navigator.withCifraOrigin(CifraOrigin.DEEP_LINKING)
        navigator.start(this)
    }

    private fun openSongWithVersion(artistDns: String, songUrl: String, versionUrl: String, tag: String?) {
        val navigator = CifraNavigator()
        navigator.withSongUrl(songUrl)
        navigator.withArtistUrl(artistDns)
        navigator.withVersionUrl(versionUrl)
        navigator.withBypassDebounce(true)
        autoPlay?.let { navigator.withAutoPlay(it) }
        tag?.let { navigator.withTag(it) }
        navigator.withFromAppIndexing(true)
        navigator.withCifraOrigin(CifraOrigin.DEEP_LINKING)
        navigator.start(this)
    }

    /**
     * Opens the screen chosen by the MenuItemType's enum name as the url reference.
     */
    private fun openUrlReference(urlReference: MenuItemType) {
        val launcher = UrlReferenceLauncher()
        launcher.withUrlReference(urlReference.name)
        launcher.withFromAppIndexing(true)
        launcher.withBypassDebounce(true)
        launcher.start(this)
    }

    /**
     * Same as openUrlReference, but also requests the "login" screen on top of the given
     * reference.
     */
    private fun openUrlReferenceLogin(urlReference: MenuItemType) {
        val launcher = UrlReferenceLauncher()
        launcher.withUrlReference(urlReference.name)
        launcher.withScreen("login")
        launcher.withFromAppIndexing(true)
        launcher.withBypassDebounce(true)
        launcher.start(this)
    }

    /**
     * In routeUrl the id is the last path segment of a matched shared-list path; the launch goes
     * through ClickDebouncer with debounce bypassed.
     */
    private fun openSharedList(sharedListId: String?) {
        val intent = Intent(this, ListSharedActivity::class.java)
        val extras = Bundle()
        extras.putBoolean("fromAppIndexing", true)
        extras.putString("sharedListId", sharedListId)
        intent.putExtras(extras)
        ClickDebouncer.startDebounced(this, intent = intent, bypassDebounce = true)
    }

    /**
     * Started directly with startActivity; contribId is null when the URL has no contrib_dados
     * parameter.
     */
    private fun openContribution(contribId: String?) {
        val intent = Intent(this, ContribActivity::class.java)
        intent.putExtra("fromAppIndexing", true)
        intent.putExtra("contribId", contribId)
        startActivity(intent)
    }

    /**
     * Sets only the screen, using the CIFRA_CLUB_PRO name, with no url reference.
     */
    private fun openProScreen() {
        val launcher = UrlReferenceLauncher()
        launcher.withScreen(MenuItemType.CIFRA_CLUB_PRO.name)
        launcher.withFromAppIndexing(true)
        launcher.withBypassDebounce(true)
        launcher.start(this)
    }

    // endregion

    companion object {

        /**
         * Returns null when artistDns or songUrl is null. Examples: [a, s] gives "", [a, s,
         * v.html] gives "/a/s/version/v", [a, s, p, y.html] with p in InstrumentType.getInstrumentUrlTypes() gives
         * "/a/s/p/y", and [a, s, other] gives "/a/s".
         */
        fun buildVersionUrl(pieces: List<String>, artistDns: String?, songUrl: String?): String? {
            var versionUrl: String? = null
            if (artistDns != null && songUrl != null) {
                versionUrl = ""
                if (pieces.size >= 3 && pieces[2] != "") {
                    versionUrl = "/$artistDns/$songUrl"
                    // Any third segment containing ".html" counts as a version page, and this test
                    // runs before the instrument-type test.
                    if (pieces[2].contains(".html")) {
                        versionUrl += "/version/" + pieces[2].removeSuffix(".html")
                    } else if (InstrumentType.getInstrumentUrlTypes().contains(pieces[2])) {
                        versionUrl += "/${pieces[2]}"
                        if (pieces.size >= 4) {
                            versionUrl += "/${pieces[3]}"
                        }
                        versionUrl = versionUrl.removeSuffix(".html")
                    }
                }
            }
            return versionUrl
        }
    }
}
