/*
 * Sends app usage events and user properties to Firebase Analytics, forwards breadcrumbs and
 * exceptions to CrashReporter, and subscribes to or unsubscribes from a messaging topic. Most
 * track methods build a Bundle of string parameters and pass it to logEvent. logEvent drops null
 * names and creates the shared FirebaseAnalytics instance on first use. logEventWithParam and
 * trackLogin create that instance the same way themselves. User-property setters call
 * FirebaseAnalytics.getInstance on every call instead of using the cached field. Many methods
 * return without logging when a nullable argument is null, and several put an argument into the
 * event name itself.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.fennenex.cifraclub.CifraClubApp

object AnalyticsTracker {
    /** Callers written for the class form reach this object through instance. */
    val instance get() = this

    /**
     * Stays null until logEvent, logEventWithParam or trackLogin first runs, then is reused by all
     * three.
     */
    private var analytics: FirebaseAnalytics? = null

    fun trackAutoscrollQuick() {
        logEvent("autoscroll_quick", Bundle())
    }

    fun trackSongSettingsClicked() {
        logEvent("song_settings_clicked", Bundle())
    }

    fun trackSongSettingsNotClicked() {
        logEvent("song_settings_not_clicked", Bundle())
    }

    fun trackSongSettingsTotalClicks() {
        logEvent("song_settings_total_clicks", Bundle())
    }

    fun trackShareSong(shareBy: String?, url: String) {
        // A null shareBy skips the event; url is stored as given.
        if (shareBy == null) return

        val bundle = Bundle().apply {
            putString("share_by", shareBy)
            putString("url", url)
        }

        logEvent("share_song", bundle)
    }

    fun trackSongAddedToList(label: String) {
        val bundle = Bundle().apply {
            putString("added", label)
        }

        logEvent("song_added_to_list", bundle)
    }

    fun trackSongbookRefresh() {
        logEvent("songbook_refresh", Bundle())
    }

    fun trackAutoscrollPause() {
        logEvent("autoscroll_pause", Bundle())
    }

    fun trackSyncListCount(listCount: Int) {
        val bundle = Bundle().apply {
            // The count is sent as text, so 3 becomes "3".
            putString("num_listas", listCount.toString())
        }

        logEvent("post_sincronia_num_lista", bundle)
    }

    fun trackSyncOperationCount(operations: Int) {
        val bundle = Bundle().apply {
            putString("operacoes", operations.toString())
        }

        logEvent("post_sincronia_num_operacoes", bundle)
    }

    fun trackSyncOperations(value: SongWithVersions) {
        val bundle = Bundle().apply {
            // The parameter holds whatever SongWithVersions.toString returns.
            putString(
                "operacoes",
                value.toString()
            )
        }


        logEvent("post_sincronia_operacoes", bundle)
    }

    fun trackWatchAdToUnlockClick() {
        logEvent("watch_ad_to_unlock_click", Bundle())
    }

    fun trackFromPlaystore(fromPlayStore: Boolean) {
        // Fetches the instance on each call rather than through the analytics field, so it works
        // before any event has been logged.
        FirebaseAnalytics.getInstance(CifraClubApp.appContext)
            .setUserProperty("from_playstore", fromPlayStore.toString())
    }

    fun trackLoggedIn(loggedIn: Boolean) {
        FirebaseAnalytics.getInstance(CifraClubApp.appContext)
            .setUserProperty("logged_in", loggedIn.toString())
    }

    fun trackPerformance(performance: String) {
        FirebaseAnalytics.getInstance(CifraClubApp.appContext)
            .setUserProperty("performance", performance)
    }

    fun trackSystemTheme(theme: String?) {
        // A null theme is passed straight to setUserProperty, which clears the property in
        // Firebase Analytics.
        FirebaseAnalytics.getInstance(CifraClubApp.appContext)
            .setUserProperty("system_theme", theme)
    }

    fun subscribeSponsorTopic() {
        val topic = "sponsor"
        // subscribeToTopic returns a Task that completes asynchronously, so toString describes the
        // Task object, not the subscription outcome.
        val reason = FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
            .toString()
        // The message is built but not sent anywhere
        "$reason were subscribed successfully"
    }

    fun unsubscribeSponsorTopic() {
        val topic = "sponsor"
        val reason = FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(topic)
            .toString()
        // The message is built but not sent anywhere
        "$reason were unsubscribed successfully"
    }

    fun logNamedEvent(name: String?) {
        name ?: return

        logEvent(name, Bundle())
    }

    fun logEventWithParam(event: String, parameter: String, paramValue: String?) {
        // A null value returns before the analytics instance is created, so nothing is logged.
        val value = paramValue ?: return
        if (analytics == null) analytics = FirebaseAnalytics.getInstance(CifraClubApp.appContext)

        val bundle = Bundle().apply {
            putString(parameter, value)
        }

        analytics!!.logEvent(event, bundle)
    }

    fun logBreadcrumb(msg: String) {
        CrashReporter.getInstance().log(msg)
    }

    fun trackMoreScreenInterstitialProClick() {
        logEvent("more_screen_interstitial_pro_click")
    }

    fun trackNotificationEngagement(notificationType: String?, notificationName: String?) {
        notificationType ?: return
        notificationName ?: return

        // For type "push" and name "new-song/x", the steps below give "Notification Engagement
        // new-song/x_push", then "Notification Engagement new_song_x_push", and finally
        // "Notification_Engagement_new_song_x_push".
        var engagement = "Notification Engagement"
        // An empty but non-null name adds nothing, which gives "Notification_Engagement_push".
        if (!TextUtils.isEmpty(notificationName))
            engagement = "$engagement $notificationName"
        engagement = "${engagement}_$notificationType"
        // This runs after the type is appended, so slashes and hyphens in the type are replaced as
        // well.
        engagement = engagement.replace(Regex("[/-]"), "_")
        engagement = engagement.replace(" ", "_")
        logEvent(engagement, Bundle())
    }

    /** Logs the event named first, with second as its content. */
    fun trackStringPair(first: String, second: String?) = logEventWithParam(first, "content", second)

    fun trackEnumEvent(event: Analytics.EventName, contentName: String?) {
        val bundle = Bundle().apply {
            // A null contentName logs the event with an empty bundle.
            contentName?.let { putString("content", it) }
        }

        logEvent(event.value, bundle)
    }

    fun logException(e: Throwable) {
        CrashReporter.getInstance().recordException(e)
    }

    fun trackAcademyCtaClicked(isAcademyInstalled: Boolean) {
        val content = if (isAcademyInstalled) "app_installed" else "app_not_installed"

        val bundle = Bundle().apply {
            putString("content", content)
        }

        logEvent("academy_cta_clicked", bundle)
    }

    fun trackAcrCloudEvent(eventName: String?) {
        eventName ?: return

        // For example, "match" is logged as "acr_cloud_match".
        logEvent("acr_cloud_$eventName", Bundle())
    }

    fun trackPatrocineAcrViews() {
        logEvent("patrocine_acr_views", Bundle())
    }

    fun trackSongChangeCapo(capo: String?, url: String?) {
        // Both arguments must be non-null for the event to be logged, but only capo goes into the
        // bundle.
        capo ?: return
        url ?: return

        val bundle = Bundle().apply {
            putString("capo", capo)
        }

        logEvent("song_change_capo", bundle)
    }

    fun trackHomeGenreChanged(genreName: String) {
        val bundle = Bundle().apply {
            // An empty genre name is sent as the literal "Tudo".
            putString("content", if (genreName == "") "Tudo" else genreName)
        }

        logEvent("home_genre_changed", bundle)
    }

    fun trackSongChangeInstrument(instrument: String?) {
        instrument ?: return

        val bundle = Bundle().apply {
            putString("instrument", instrument)
        }

        logEvent("song_change_instrument", bundle)
    }

    fun trackSongChangeTabsDisplay(state: Boolean?) {
        state ?: return

        val displayDescription = if (state) "show" else "hide"

        // true logs "song_change_tabs_display_show" and false logs
        // "song_change_tabs_display_hide".
        logEvent("song_change_tabs_display_$displayDescription", Bundle())
    }

    fun trackSongChangeTuning(tuning: String?, url: String?) {
        tuning ?: return
        url ?: return

        val bundle = Bundle().apply {
            putString("tuning", tuning)
        }
        logEvent("song_change_tuning", bundle)
    }

    fun trackSongVersion(songName: String?) {
        songName ?: return

        val bundle = Bundle().apply {
            putString("content", songName)
        }

        logEvent("song_version", bundle)
    }

    fun logScreenEvent(screenName: String?) {
        logEvent(screenName)
    }

    fun logEvent(eventName: String?, bundle: Bundle = Bundle()) {
        // A null name returns before the analytics instance is created; the default bundle is
        // empty.
        eventName ?: return

        if (analytics == null)
            analytics = FirebaseAnalytics.getInstance(CifraClubApp.appContext)

        analytics!!.logEvent(eventName, bundle)
    }

    fun trackLaunchApp(rId: String?, isAppInstalled: Boolean) {
        val r = rId ?: return

        val installedDescription = if (isAppInstalled) "installed" else "redirected_to_market"

        // rId "x" with isAppInstalled false logs "launch_app_x_redirected_to_market".
        logEvent("launch_app_${r}_$installedDescription", Bundle())
    }

    fun trackSongHit(leftHanded: Boolean) {
        val hand = if (leftHanded) "canhoto" else "destro"

        // true logs "song_hit_canhoto".
        logEvent("song_hit_$hand", Bundle())
    }

    fun trackListsCreated(folder: String?) {
        val f = folder ?: return

        val currentConnection: NetworkStatus? =
            NetworkStatusProvider.instance.networkStatus()

        val bundle = Bundle().apply {
            // The internet parameter is added only when a network status is available; otherwise
            // the bundle is empty.
            currentConnection?.let { putString("internet", it.status) }
        }

        logEvent("lists_created_$f", bundle)
    }


    fun trackListsDeleted() {
        logEvent("lists_deleted", Bundle())
    }

    fun trackLogin(method: String) {
        analytics ?: run { analytics = FirebaseAnalytics.getInstance(CifraClubApp.appContext) }

        // For example, method "google" logs "login_google".
        analytics!!.logEvent("login_$method", Bundle())
    }

    fun trackVideolessonsView(id: String?) {
        id ?: return

        logEvent("videolessons_view_$id", Bundle())
    }

    fun trackAutoscrollPlay(speed: String?) {
        speed ?: return

        val bundle = Bundle().apply {
            putString("speed", speed)
        }

        logEvent("autoscroll_play", bundle)
    }

    fun trackPostListAssert(listId: String, userId: String) {
        val bundle = Bundle().apply {
            putString("list_id", listId)
            putString("user_id", userId)
        }

        logEvent("post_list_assert", bundle)
    }

    fun trackInterstitialsShown(count: Int) {
        val bundle = Bundle()
        // This is the only method here that puts an Int parameter; the key comes from
        // Analytics.ParamName.COUNT.
        bundle.putInt(Analytics.ParamName.COUNT.key, count)
        logEvent("quantity_of_interstitials_shown", bundle)
    }

    fun trackClick(element: String) {
        logEvent(element, Bundle())
    }

    fun trackUserProperty(name: String, value: String?) {
        // A null value is passed through, which clears that user property.
        FirebaseAnalytics.getInstance(CifraClubApp.appContext).setUserProperty(name, value)
    }
}
