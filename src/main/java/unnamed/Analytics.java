/*
 * Reports app events to the shared AnalyticsTracker.INSTANCE. Most methods build a Bundle with
 * fixed keys, often a single "content" string, and send it through logEvent under a fixed event
 * name. Others forward to a dedicated tracker method or set a user property. Helper methods first
 * turn raw values into a small set of labels: counts and search ranks become buckets, and share
 * sources, tab versions and instrument names become fixed names. The nested enums hold the strings
 * that get logged. The class has no fields, so calls need no set-up and may come in any order.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.fennenex.cifraclub.R;
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineProduct;
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription;
import com.fennenex.loginccid.Enums.AuthProviderType;

/**
 * Apart from the three overrides of SubscriptionHandler and LoginTracker, every method is static,
 * so callers use it without an instance.
 */
public class Analytics implements SubscriptionHandler, LoginTracker {

    public static void logCifraConsumed() {
        AnalyticsTracker.INSTANCE.logEvent("cifra_consumed", new Bundle());
    }

    public static void logVideolessonConsumed() {
        AnalyticsTracker.INSTANCE.logEvent("videolesson_consumed", new Bundle());
    }

    public static void logAcrCifraConsumed() {
        AnalyticsTracker.INSTANCE.logEvent("acr_cifra_consumed", new Bundle());
    }

    /**
     * The count goes to a dedicated tracker method rather than into a Bundle, so AnalyticsTracker
     * chooses the event name and parameter key.
     */
    public static void logInterstitialsShown(int qty) {
        AnalyticsTracker.INSTANCE.trackInterstitialsShown(qty);
    }

    public static void logPlayTotal() {
        AnalyticsTracker.INSTANCE.logEvent("play_total", new Bundle());
    }

    public static void logPlayPartial() {
        AnalyticsTracker.INSTANCE.logEvent("play_partial", new Bundle());
    }

    public static void logListenItemClick(ListenSource source) {
        Bundle params = new Bundle();
        // source is dereferenced, so it must not be null; the label sent is the enum's value, e.g.
        // LIBRARY sends "biblioteca".
        params.putString("content", source.value);
        AnalyticsTracker.INSTANCE.logEvent("listen_item_click", params);
    }

    public static void logFontSizeAd() {
        // Bundle.EMPTY is one shared empty bundle reused across calls, unlike the new Bundle()
        // that other no-parameter events allocate; it must never be written to.
        AnalyticsTracker.INSTANCE.logEvent("font_size_ad", Bundle.EMPTY);
    }

    public static void logWatchAdToUnlockClick() {
        AnalyticsTracker.INSTANCE.trackWatchAdToUnlockClick();
    }

    public static void logAutoscrollPlay(int lyricsScrolled) {
        // Turns the raw count into a range label before sending, e.g. 0 gives "0", 15 gives
        // "11-20" and 100 gives "91-100".
        final String bucket = getCountBucket(lyricsScrolled);
        AnalyticsTracker.INSTANCE.trackAutoscrollPlay(bucket);
    }

    public static void logAutoscrollPause() {
        AnalyticsTracker.INSTANCE.trackAutoscrollPause();
    }

    public static void logSongChangeTone() {
        // Taps go through trackClick with a fixed element name; logShowBannersClick,
        // logChordsListToggle and trackRegisterEmailClick use the same channel.
        AnalyticsTracker.INSTANCE.trackClick("song_change_tone");
    }

    public static void logSponsorTopicSubscribe() {
        AnalyticsTracker.INSTANCE.subscribeSponsorTopic();
    }

    public static void logUnsubscribeSponsorTopic() {
        AnalyticsTracker.INSTANCE.unsubscribeSponsorTopic();
    }

    public static void logLaunchApp(String appOpenedSource, boolean isColdLaunch) {
        AnalyticsTracker.INSTANCE.trackLaunchApp(appOpenedSource, isColdLaunch);
    }

    public static void logShowBannersClick() {
        AnalyticsTracker.INSTANCE.trackClick("clicked_show_banners");
    }

    public static void logChordsListToggle(boolean isChordsListVisible) {
        // true sends the hide name and false the show name, so the label names the opposite of the
        // visibility passed in.
        final String btnName = isChordsListVisible ?
            "cifra_hide_chords_list" :
            "cifra_show_chords_list";
        AnalyticsTracker.INSTANCE.trackClick(btnName);
    }

    public static void logSongSettingsClicked() {
        AnalyticsTracker.INSTANCE.trackSongSettingsClicked();
    }

    public static void logSongSettingsNotClicked() {
        AnalyticsTracker.INSTANCE.trackSongSettingsNotClicked();
    }

    public static void logSongSettingsTotalClicks() {
        AnalyticsTracker.INSTANCE.trackSongSettingsTotalClicks();
    }

    public static void logSongVersion(Context context, String instrument, String version) {
        // Both parts form one combined label, so a missing part drops the event entirely instead
        // of sending a partial one.
        if (version == null || instrument == null) {
            return;
        }
        // The Context is needed only for its Resources, which hold the localized instrument names
        // the value is compared against.
        final String normalizedInstrument = getInstrumentAnalyticsName(context.getResources(), instrument);
        final String normalizedVersion = normalizeTabType(version);
        // E.g. a guitar match with version "Simplificada" sends the guitar analytics string, then
        // "_", then "Simplificada"; any unlisted version becomes "Outras".
        final String content = normalizedInstrument + "_" + normalizedVersion;
        AnalyticsTracker.INSTANCE.trackSongVersion(content);
    }

    public static void logSongHit(boolean fromSongbook) {
        AnalyticsTracker.INSTANCE.trackSongHit(fromSongbook);
    }

    public static void logTimeSpentOnCifra(Long time) {
        Bundle params = new Bundle();
        // putLong takes a primitive, so time is unboxed here and must not be null.
        params.putLong("time", time);
        AnalyticsTracker.INSTANCE.logEvent("time_spend_on_cifra", params);
    }

    public static void logVideolessonsView(String source) {
        // A null source is dropped rather than forwarded to the tracker.
        if (source == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackVideolessonsView(source);
    }

    public static void logLogin(AuthProviderType authProviderType) {
        // The provider is sent as its enum constant name, so renaming a constant changes the
        // logged value.
        AnalyticsTracker.INSTANCE.trackLogin(authProviderType.name());
    }

    public static void logShareArtist(String content){
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("share_artist", params);
    }

    public static void logShareAlbum(String content){
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("share_album", params);
    }

    public static void logSaveSongIntoList(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("save_song_into_list", params);
    }

    /** Songs added to an existing (newList false) or a just created list, with their count. */
    public static void trackSongListAdd(int count, boolean newList) {
        Bundle params = new Bundle();
        params.putInt("count", count);
        params.putBoolean("new_list", newList);
        AnalyticsTracker.INSTANCE.logEvent("song_list_add", params);
    }

    public static void logSaveSongIntoFavorites(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("save_song_into_favorites", params);
    }

    public static void logOverflowItemSelected(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("overflow_item_selected", params);
    }

    public static void logSettingItemSelected(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("setting_item_selected", params);
    }

    public static void logOnboarding(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("onboarding", params);
    }

    public static void logRecurrentUser(int weekStrikeCount) {
        Bundle params = new Bundle();
        params.putInt("weekStrikeCount", weekStrikeCount);
        // The int travels under the camelCase key "weekStrikeCount"; keys and event names are sent
        // verbatim, so renaming either changes what the tracker receives.
        AnalyticsTracker.INSTANCE.logEvent("usuario_recorrente", params);
    }

    public static void logFromPlaystore(Boolean loaded) {
        AnalyticsTracker.INSTANCE.trackFromPlaystore(loaded);
    }

    public static void logLgpdDialogShowed() {
        AnalyticsTracker.INSTANCE.logEvent("lgpd_dialog_showed", Bundle.EMPTY);
    }

    public static void logLgpdTermsAccepted() {
        AnalyticsTracker.INSTANCE.logEvent("lgpd_terms_accepted", Bundle.EMPTY);
    }

    public static void logCifraOrigin(CifraOrigin source) {
        Bundle params = new Bundle();
        // The content is the enum's getValue string, not its constant name.
        params.putString("content", source.getValue());
        AnalyticsTracker.INSTANCE.logEvent("track_cifra_origin", params);
    }

    public static void logAdLoaded(AdType adType, AdErrorCode adErrorCode) {
        Bundle params = new Bundle();
        params.putString("content", adErrorCode.name());
        // The ad type's value prefixes the event name, e.g. REWARDED_VIDEO gives
        // "rewarded_ad_loaded"; the error code's constant name goes in "content".
        String eventName = String.format("%s_ad_loaded", adType.value);
        AnalyticsTracker.INSTANCE.logEvent(eventName, params);
    }

    public static void logAdFailed(AdType adType, AdErrorCode adErrorCode, String errorMsg) {
        Bundle params = new Bundle();
        params.putString("content", adErrorCode.name());
        // Unlike the other ad events, a failure also carries the raw error text under "message";
        // Bundle accepts a null string here.
        params.putString("message", errorMsg);
        String eventName = String.format("%s_ad_failed", adType.value);
        AnalyticsTracker.INSTANCE.logEvent(eventName, params);
    }

    public static void logAdRequested(AdType adType, AdErrorCode adErrorCode) {
        Bundle params = new Bundle();
        params.putString("content", adErrorCode.name());
        // Requested, loaded, failed and clicked share this pattern, so one ad type's events differ
        // only in the suffix after its prefix.
        String eventName = String.format("%s_ad_requested", adType.value);
        AnalyticsTracker.INSTANCE.logEvent(eventName, params);
    }

    public static void logAdClicked(AdType adType, AdErrorCode adErrorCode) {
        Bundle params = new Bundle();
        params.putString("content", adErrorCode.name());
        String eventName = String.format("%s_ad_clicked", adType.value);
        AnalyticsTracker.INSTANCE.logEvent(eventName, params);
    }

    /** The network that served an ad, as a user property. */
    public static void reportAdMediatorNetwork(AdErrorCode adErrorCode) {
        // Sent as a user property whose value is the AdErrorCode constant name, not as an event
        // with parameters.
        AnalyticsTracker.INSTANCE.trackUserProperty("ad_mediator_network", adErrorCode.name());
    }

    public static String normalizeTabType(String version) {
        // Matching is exact and case-sensitive: "Principal" stays, while "principal" becomes
        // "Outras". A null version throws at the switch, which logSongVersion prevents by checking
        // first.
        switch (version) {
            case "Principal":
                return "Principal";
            case "Simplificada":
                return "Simplificada";
            case "Fingerstyle":
                return "Fingerstyle";
            default:
                return "Outras";
        }
    }

    public static void logNotificationEvent(NotificationEvent event, String notificationId) {
        // Maps by constant name: NotificationEvent.RECEIVED becomes EventName.RECEIVED, so the
        // logged name is "notification_received" rather than the "cc_" value. A NotificationEvent
        // with no same-named EventName makes valueOf throw IllegalArgumentException.
        AnalyticsTracker.INSTANCE.trackEnumEvent(EventName.valueOf(event.name()), notificationId);
    }

    public static void logRemoveAdsClick() {
        // Logged through logScreenEvent with a fixed name, as are the save-tabs and e-mail popup
        // events below.
        AnalyticsTracker.INSTANCE.logScreenEvent("remove_ads_click");
    }

    public static void logLearnVideoPlay(String name) {
        Bundle params = new Bundle();
        params.putString("content", name);
        AnalyticsTracker.INSTANCE.logEvent("learn_video_play", params);
    }

    public static void logNotificationEngagement(String urlPush,
                                                 String notificationId) {
        AnalyticsTracker.INSTANCE.trackNotificationEngagement(urlPush, notificationId);
    }

    public static void logStringPair(String first, String second) {
        AnalyticsTracker.INSTANCE.trackStringPair(first, second);
    }

    public static void logSystemTheme(String systemTheme) {
        AnalyticsTracker.INSTANCE.trackSystemTheme(systemTheme);
    }

    public static void logShareSong(String type, String cifra, String source) {
        // Any null part skips the event, since each one goes into the label or into
        // getShareSource, which throws on null.
        if (source == null || type == null || cifra == null) {
            return;
        }
        final String normalizedSource = getShareSource(source);
        // E.g. type "a" and cifra "b" give "a/b", and a source "SHARE_TWITTER" is reduced to
        // "twitter".
        final String song = type + "/" + cifra;
        AnalyticsTracker.INSTANCE.trackShareSong(normalizedSource, song);
    }

    public static void logAcrCloudEvent(AcrResult acrResult) {
        if (acrResult == null) {
            return;
        }
        // The result's getValue string is sent, e.g. LETRAS_TIMEOUT gives "letras_timeout".
        AnalyticsTracker.INSTANCE.trackAcrCloudEvent(acrResult.getValue());
    }

    public static void logPermissionGranted(String permission) {
        String eventParam = null;
        // A string switch throws on null, so permission must not be null; only these two
        // permissions map to an event.
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                eventParam = "record_audio_permission_granted";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                eventParam = "storage_permission_granted";
                break;
        }
        // Any other permission leaves eventParam null, and nothing is logged.
        if (eventParam == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.logEvent(eventParam, new Bundle());
    }

    public static void logSongAddedToList(int resultRank, boolean inOtherList) {
        // E.g. rank 3 outside other lists gives "search_2-4"; with inOtherList true the bucket is
        // "cifra" whatever the rank.
        String resultRankBucket = getSearchResultBucket(resultRank, inOtherList);
        AnalyticsTracker.INSTANCE.trackSongAddedToList(resultRankBucket);
    }

    public static void logPerformance(String screenName) {
        AnalyticsTracker.INSTANCE.trackPerformance(screenName);
    }

    public static void logLimitReached(CounterType counterType, boolean isPro) {
        // TABS selects the tabs event name; every other counter type selects the list one.
        final String event = getLimitReachedEvent(counterType);
        final String proStatus = getProStatus(isPro);
        final Bundle params = new Bundle();
        // The pro status goes in "content" as "pro" or "free"; the warning and instant-limit
        // variants below send the same parameter.
        params.putString("content", proStatus);
        AnalyticsTracker.INSTANCE.logEvent(event, params);
    }

    public static void logLimitWarning(CounterType counterType, boolean isPro) {
        final String event = getLimitWarningEvent(counterType);
        final String proStatus = getProStatus(isPro);
        final Bundle params = new Bundle();
        params.putString("content", proStatus);
        AnalyticsTracker.INSTANCE.logEvent(event, params);
    }

    public static void logLimitInstantReached(CounterType counterType, boolean isPro) {
        String event = getInstantLimitEvent(counterType);
        final String proStatus = getProStatus(isPro);
        final Bundle params = new Bundle();
        params.putString("content", proStatus);
        AnalyticsTracker.INSTANCE.logEvent(event, params);
    }

    public static void logListsCreated(String listName) {
        if (listName == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackListsCreated(listName);
    }

    /** The list sync: a saved list sent, how many lists and operations went, and each list's action. */
    public static void logSyncListEvent(String listId, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("list_id", listId);
        bundle.putString("user_id", userId);
        AnalyticsTracker.INSTANCE.logEvent("sync_list", bundle);
    }

    /**
     * Sync counts go as int parameters under "count", unlike logMyListsOpened, which sends its
     * count as a string.
     */
    public static void trackSavedListsCount(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        AnalyticsTracker.INSTANCE.logEvent("sync_saved_lists", bundle);
    }

    public static void trackOperationsCount(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        AnalyticsTracker.INSTANCE.logEvent("sync_operations", bundle);
    }

    public static void trackSyncAction(SyncAction action) {
        Bundle bundle = new Bundle();
        bundle.putString("list_action", action.getListAction());
        AnalyticsTracker.INSTANCE.logEvent("sync_action", bundle);
    }

    public static void logListsDeleted() {
        AnalyticsTracker.INSTANCE.trackListsDeleted();
    }

    /**
     * logScreenView and trackScreen delegate here, so all three send the same "screen_view" event
     * with the name under "screen_name".
     */
    public static void logScreen(Context context, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        AnalyticsTracker.INSTANCE.logEvent("screen_view", params);
    }

    public static void logScreenView(Context context, String screenName) {
        logScreen(context, screenName);
    }

    public static void trackScreen(Context context, String screenName) {
        logScreen(context, screenName);
    }

    public static void trackLogout() {
        AnalyticsTracker.INSTANCE.logEvent("logout", Bundle.EMPTY);
    }

    public static void logListOverflowItemSelected(String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        AnalyticsTracker.INSTANCE.logEvent("list_overflow_item_selected", params);
    }

    public static void logListOverflowOpenClick() {
        AnalyticsTracker.INSTANCE.logEvent("list_overflow_open_click", Bundle.EMPTY);
    }

    public static void logListSortFilterSelected(FilterItem sortBy) {
        Bundle params = new Bundle();
        params.putString("content", sortBy.getValue());
        AnalyticsTracker.INSTANCE.logEvent("list_sort_filter_selected", params);
    }

    public static void logListSortFilterUnchanged(FilterItem sortBy) {
        Bundle params = new Bundle();
        params.putString("content", sortBy.getValue());
        AnalyticsTracker.INSTANCE.logEvent("list_sort_filter_unchanged", params);
    }

    public static void logListSortFilterSelectionCount(int count) {
        Bundle params = new Bundle();
        // The count is sent as a string in "content" rather than as an int parameter, e.g. 3
        // becomes "3"; logMyListsOpened does the same.
        params.putString("content", Integer.toString(count));
        AnalyticsTracker.INSTANCE.logEvent("list_sort_filter_selection_count", params);
    }

    public static void logPatrocineAcrViews() {
        AnalyticsTracker.INSTANCE.trackPatrocineAcrViews();
    }

    public static void logInterstitialFallbackToPro(AdErrorCode errorCode) {
        final Bundle params = new Bundle();
        // As in the ad events, the error code's constant name goes in "content".
        params.putString("content", errorCode.name());
        AnalyticsTracker.INSTANCE.logEvent("interstitial_fallback_to_pro", params);
    }

    public static void logSaveEditTabs() {
        AnalyticsTracker.INSTANCE.logScreenEvent("save_edit_tabs");
    }

    public static void logMyListsOpened(int count) {
        final Bundle params = new Bundle();
        params.putString("content", String.valueOf(count));
        AnalyticsTracker.INSTANCE.logEvent("my_lists_opened", params);
    }

    public static void logFontSizeClick(Boolean isLocked) {
        final Bundle params = new Bundle();
        // putBoolean takes a primitive, so isLocked is unboxed and must not be null; the same
        // holds for factor in logFontSizeChanged.
        params.putBoolean("font_size_locked", isLocked);
        AnalyticsTracker.INSTANCE.logEvent("font_size_click", params);
    }

    public static void logFontSizeChanged(Float factor) {
        final Bundle params = new Bundle();
        params.putFloat("font_size_factor", factor);
        AnalyticsTracker.INSTANCE.logEvent("font_size_changed", params);
    }

    public static void logSongbookRefresh() {
        AnalyticsTracker.INSTANCE.trackSongbookRefresh();
    }

    public static void logEmailConfirmationPopupAction() {
        AnalyticsTracker.INSTANCE.logScreenEvent("email_confirmation_popup_action");
    }

    public static void logEmailConfirmationPopupAppeared() {
        AnalyticsTracker.INSTANCE.logScreenEvent("email_confirmation_popup_appeared");
    }

    public static void logSyncListCount(int removedCount) {
        AnalyticsTracker.INSTANCE.trackSyncListCount(removedCount);
    }

    public static void logFavoriteArtist(String artistName) {
        Bundle params = new Bundle();
        params.putString("content", artistName);
        AnalyticsTracker.INSTANCE.logEvent("favorite_artist", params);
    }

    public static void logSyncOperationCount(int removedCount) {
        AnalyticsTracker.INSTANCE.trackSyncOperationCount(removedCount);
    }

    public static void logSyncOperations(SongWithVersions song) {
        // The whole song object is passed on, and AnalyticsTracker picks what it reports.
        AnalyticsTracker.INSTANCE.trackSyncOperations(song);
    }

    public static void logAcademyCtaClicked(boolean isHomeCta) {
        AnalyticsTracker.INSTANCE.trackAcademyCtaClicked(isHomeCta);
    }

    public static void logLoggedIn(Boolean isLoggedIn) {
        AnalyticsTracker.INSTANCE.trackLoggedIn(isLoggedIn);
    }

    public static String getLimitReachedEvent(CounterType counterType) {
        // Only TABS is tested; any other value falls to the list name. A null counterType throws
        // here, and the two methods below behave the same way.
        return counterType.equals(CounterType.TABS) ?
                "limit_tabs_reached" :
                "limit_list_reached";
    }

    public static String getLimitWarningEvent(CounterType counterType) {
        return counterType.equals(CounterType.TABS) ?
                "limit_tabs_warning" :
                "limit_list_warning";
    }

    public static String getInstantLimitEvent(CounterType counterType) {
        return counterType.equals(CounterType.TABS) ?
                "limit_tabs_instant_reached" :
                "limit_list_instant_reached";
    }

    public static boolean isInRange(int n, int lowerBound, int higherBound) {
        // Both bounds are inclusive: isInRange(1, 1, 10) and isInRange(10, 1, 10) are both true,
        // which keeps the count buckets free of gaps.
        return n >= lowerBound && n <= higherBound;
    }

    /**
     * Besides the tracker event, the page view is written to the crash log.
     */
    public static void logPageView(Context context, String screenName) {
        // A null name is dropped before either the crash log or the tracker sees it.
        if (screenName == null) {
            return;
        }
        // The crash log entry is the literal "page_view " followed by the name; the tracker event
        // then carries the name as its single "page" parameter.
        CrashReporter.getInstance().log("page_view " + screenName);
        AnalyticsTracker.INSTANCE.logEventWithParam(
                "page_view",
                "page",
                screenName
        );
    }

    public static void logSongChangeTabsDisplay(Boolean isTabShowable) {
        // Checked before the Boolean reaches the tracker, so a missing value logs nothing.
        if (isTabShowable == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSongChangeTabsDisplay(isTabShowable);
    }

    public static void logSongChangeCapo(String capo) {
        if (capo == null) {
            return;
        }
        // The second argument is a fixed action label; logSongChangeTuning passes "change_tuning"
        // in the same way.
        AnalyticsTracker.INSTANCE.trackSongChangeCapo(capo, "change_capo");
    }

    public static void logSongChangeTuning(String tuning) {
        if (tuning == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSongChangeTuning(tuning, "change_tuning");
    }

    public static void logSongChangeInstrument(Context context, String instrument) {
        if (instrument == null) {
            return;
        }

        // Normalized the same way as in logSongVersion, so both events use one set of instrument
        // names.
        String normalizedInstrument = getInstrumentAnalyticsName(context.getResources(), instrument);
        AnalyticsTracker.INSTANCE.trackSongChangeInstrument(normalizedInstrument);
    }

    /**
     * Case-insensitive substring tests run in a fixed order and the first hit wins, so
     * "whatsapp_twitter" reports "whatsapp". A null source throws on toLowerCase, which
     * logShareSong prevents.
     */
    public static String getShareSource(String source) {
        // checked before "facebook", which it contains
        if (source.toLowerCase().contains("facebook_messenger")) {
            return "facebook_messenger";
        }
        if (source.toLowerCase().contains("facebook")) {
            return "facebook";
        }
        if (source.toLowerCase().contains("whatsapp")) {
            return "whatsapp";
        }
        if (source.toLowerCase().contains("twitter")) {
            return "twitter";
        }
        if (source.toLowerCase().contains("instagram")) {
            return "instagram";
        }
        if (source.toLowerCase().contains("older_android_version")) {
            return "older_android_version";
        }
        // Anything unmatched, including an empty string, is reported as "other".
        return "other";
    }

    public static String getProStatus(boolean isPro) {
        return isPro ? "pro" : "free";
    }

    /**
     * inOtherList is unboxed in the test below, so a null throws; logSongAddedToList passes a
     * primitive, which cannot be null.
     */
    public static String getSearchResultBucket(int resultRank, Boolean inOtherList) {
        String resultRankBucket;
        if (inOtherList) {
            resultRankBucket = "cifra";
        } else {
            // Ranks 1 to 9 get named ranges and anything else takes the default, e.g. 12 gives
            // "search_10+".
            switch (resultRank) {
                case 1:
                    resultRankBucket = "search_1";
                    break;
                case 2:
                case 3:
                case 4:
                    resultRankBucket = "search_2-4";
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    resultRankBucket = "search_5-9";
                    break;
                default:
                    resultRankBucket = "search_10+";
            }
        }
        return resultRankBucket;
    }

    public static String getCountBucket(int lyricsScrolled) {
        // Zero has its own bucket, followed by ten-wide inclusive ranges up to 100, e.g. 37 passes
        // the 31 to 40 test and returns "31-40".
        if (lyricsScrolled == 0) {
            return "0";
        } else if (isInRange(lyricsScrolled, 1, 10)) {
            return "1-10";
        } else if (isInRange(lyricsScrolled, 11, 20)) {
            return "11-20";
        } else if (isInRange(lyricsScrolled, 21, 30)) {
            return "21-30";
        } else if (isInRange(lyricsScrolled, 31, 40)) {
            return "31-40";
        } else if (isInRange(lyricsScrolled, 41, 50)) {
            return "41-50";
        } else if (isInRange(lyricsScrolled, 51, 60)) {
            return "51-60";
        } else if (isInRange(lyricsScrolled, 61, 70)) {
            return "61-70";
        } else if (isInRange(lyricsScrolled, 71, 80)) {
            return "71-80";
        } else if (isInRange(lyricsScrolled, 81, 90)) {
            return "81-90";
        } else if (isInRange(lyricsScrolled, 91, 100)) {
            return "91-100";
        } else {
            // Any count outside 0 to 100 gets the empty string as its bucket.
            return "";
        }
    }

    /**
     * Compares the instrument case-insensitively with each localized display name in turn and
     * returns the matching analytics name, so the first match wins and no match yields the "outro"
     * string. Both sides come from Resources, so the comparison follows the current locale. A null
     * instrument throws, which both callers check for first.
     */
    public static String getInstrumentAnalyticsName(Resources resources, String instrument) {
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_guitar))) {
            return resources.getString(R.string.analytics_instrument_violao_guitarra);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_bass))) {
            return resources.getString(R.string.analytics_instrument_baixo);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_drums))) {
            return resources.getString(R.string.analytics_instrument_bateria);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_harmonica))) {
            return resources.getString(R.string.analytics_instrument_gaita);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_keyboard))) {
            return resources.getString(R.string.analytics_instrument_teclado);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_cavaco))) {
            return resources.getString(R.string.analytics_instrument_cavaco);
        }
        if (instrument.equalsIgnoreCase(resources.getString(R.string.instrument_ukulele))) {
            return resources.getString(R.string.analytics_instrument_ukulele);
        }
        return resources.getString(R.string.analytics_instrument_outro);
    }

    @Override
    public void subscribe(Context context, String topicName) {
        // The topic name itself becomes the event name, with an empty parameter Bundle.
        AnalyticsTracker.INSTANCE.logEvent(topicName, new Bundle());
    }

    @Override
    public void unsubscribe(Context context, String topicName) {
        // Routed through logPageView, so a null topic logs nothing, and any other topic is also
        // written to the crash log as "page_view" plus the topic.
        logPageView(context, topicName);
    }

    /**
     * Pairs the parameter key "count" with Long as the type its value is expected to have; the
     * constructor only stores both.
     */
    public enum CounterInfo {
        COUNT("count", Long.class);

        private String key;
        private Class classType;

        CounterInfo(String key, Class classType) {
            this.key = key;
            this.classType = classType;
        }

        public Class getClassType() {
            return classType;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Each value is the label logListenItemClick sends, e.g. LIBRARY is logged as "biblioteca".
     */
    public enum ListenSource {
        YOUTUBE("youtube"),
        LIBRARY("biblioteca"),
        SOUNDCLOUD("soundcloud");

        public final String value;

        ListenSource(String value) {
            this.value = value;
        }
    }

    /**
     * The value prefixes the names built by logAdLoaded, logAdFailed, logAdRequested and
     * logAdClicked, so REWARDED_VIDEO reports as "rewarded".
     */
    public enum AdType {
        BANNER("banner"),
        INTERSTITIAL("interstitial"),
        REWARDED_VIDEO("rewarded");

        public final String value;

        AdType(String value) {
            this.value = value;
        }
    }

    /**
     * Outcomes that logAcrCloudEvent sends as their lower-case value, not as the constant name.
     */
    public enum AcrResult {
        ACR_SUCCESS("acr_success"),
        ACR_FAIL("acr_fail"),
        CANCELED("canceled"),
        LETRAS_FAIL("letras_fail"),
        LETRAS_TIMEOUT("letras_timeout"),
        LETRAS_SUCCESS("letras_success"),
        CIFRA_FAIL("cifra_fail"),
        CIFRA_TIMEOUT("cifra_timeout"),
        CIFRA_SUCCESS("cifra_success");

        private final String value;

        AcrResult(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * logNotificationEvent maps these constants by name onto EventName, so each one needs a
     * same-named EventName constant.
     */
    public enum NotificationEvent {
        RECEIVED("cc_notification_received"),
        CONSUMED("cc_notification_consumed"),
        DISMISSED("cc_notification_dismissed"),
        EXPIRED("cc_notification_expired"),
        OFFLINE("cc_offline_notification");

        public final String value;

        NotificationEvent(String value) {
            this.value = value;
        }

    }

    /** Notification events; value is the name logged (OFFLINE is the content of offline ones). */
    public enum EventName {
        RECEIVED("notification_received"), CONSUMED("notification_consumed"), DISMISSED("notification_dismissed"),
        EXPIRED("notification_expired"), OFFLINE("offline");

        public final String value;

        EventName(String value) {
            this.value = value;
        }
    }

    /** Names of event parameters. */
    public enum ParamName {
        COUNT("count");

        public final String key;

        ParamName(String key) {
            this.key = key;
        }
    }

    /**
     * Sends any event name and Bundle straight to the tracker, without the fixed names the other
     * methods use.
     */
    public static void logEvent(String event, Bundle params) {
        AnalyticsTracker.INSTANCE.logEvent(event, params);
    }

    public static void logSubscriptionPurchase(PatrocineSubscription subscription, String origin) {
        Bundle params = new Bundle();
        // The product id is read from the subscription, so subscription must not be null; origin
        // is stored as given and may be null.
        params.putString("product_id", subscription.getId());
        params.putString("origin", origin);
        AnalyticsTracker.INSTANCE.logEvent("subscription_purchase", params);
    }

    public static void logProductPurchase(PatrocineProduct product) {
        Bundle params = new Bundle();
        params.putString("product_id", product.getId());
        AnalyticsTracker.INSTANCE.logEvent("product_purchase", params);
    }

    public static void logEvent(EventName event, String content) {
        // Reaches the same tracker method that logNotificationEvent calls after mapping its enum.
        AnalyticsTracker.INSTANCE.trackEnumEvent(event, content);
    }

    public static void setThemeMode(String themeMode) {
        // User properties take string values; setAcademyInstalled turns its boolean into "true" or
        // "false" for the same call.
        AnalyticsTracker.INSTANCE.trackUserProperty("theme_mode", themeMode);
    }

    public static void setSessionState(String sessionState) {
        AnalyticsTracker.INSTANCE.trackUserProperty("session_state", sessionState);
    }

    public static void setAcademyInstalled(boolean installed) {
        AnalyticsTracker.INSTANCE.trackUserProperty("academy_installed", String.valueOf(installed));
    }

    public static void trackClick(String element) {
        AnalyticsTracker.INSTANCE.trackClick(element);
    }

    public static void trackNoMailStatus() {
        AnalyticsTracker.INSTANCE.logEvent("no_mail_status", new Bundle());
    }

    public static void trackRegisterEmailClick() {
        AnalyticsTracker.INSTANCE.trackClick("register_email");
    }

    /** The academy app opened from its tab (or its store page, when it was not installed). */
    public static void logOpenAcademyApp(boolean installed) {
        Bundle params = new Bundle();
        params.putBoolean("installed", installed);
        AnalyticsTracker.INSTANCE.logEvent("open_academy_app", params);
    }

    /** The app a share went to (for the older Android versions that report it back). */
    public static void logChosenComponent(String artistUrl, String songUrl, String source) {
        Bundle params = new Bundle();
        params.putString("artist_url", artistUrl);
        params.putString("song_url", songUrl);
        params.putString("source", source);
        AnalyticsTracker.INSTANCE.logEvent("share_target_chosen", params);
    }

    @Override
    public void trackLoginEvent(String event) {
        // The caller supplies the whole event name, and no parameters are attached.
        AnalyticsTracker.INSTANCE.logEvent(event, new Bundle());
    }
}
