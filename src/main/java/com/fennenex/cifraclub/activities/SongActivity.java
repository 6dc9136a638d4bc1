/*
 * Shows a single song sheet (a cifra) and handles everything around it: loading, rendering as
 * recycler rows or a web page, the configuration drawer, tone, capo and tuning changes,
 * auto-scroll, the chord diagram list, the audio and YouTube players, ads, sharing and history.
 * loadCifra, the fetches for instrument and tone changes, and the replay in SongActivity$26 all
 * end in onCifraLoaded. That method stores the cifra and builds rows; updateCifraView adds the
 * capo and tuning rows, and loadChords lays them out on a worker thread for cifraAdapter. Drawer
 * edits are compared with a snapshot when the drawer closes and sent to applyConfigChanges. The
 * static instance field and the package-visible fields are shared with the numbered listener
 * classes.
 */
package com.fennenex.cifraclub.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.mopub.mobileads.MoPubInterstitial;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Cifra;
import com.fennenex.cifraclub.Backend.API.SoundCloud.GsonObjs.ScTrackResult;
import com.fennenex.cifraclub.CifraClubApp;
import com.fennenex.cifraclub.CustomViews.AutoScrollingRecyclerView;
import com.fennenex.cifraclub.CustomViews.CifraAutoScrollControlsView;
import com.fennenex.cifraclub.CustomViews.CifraVideoLessonBanner;
import com.fennenex.cifraclub.CustomViews.InterceptableDrawerLayout;
import com.fennenex.cifraclub.CustomViews.MonospaceCalculatorTextView;
import com.fennenex.cifraclub.CustomViews.SongFooterFloatingView;
import com.fennenex.cifraclub.Fragments.CifraWebViewFragment;
import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.Services.ConnectionMonitor;
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial;
import com.fennenex.utillibrary.API.Youtube.YTSearchResult;
import com.fennenex.utillibrary.IO.HttpRequestManager;
import com.fennenex.utillibrary.IO.NetworkConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ConfigItem;
import unnamed.ConfigValue;
import unnamed.CifraFetcher;
import unnamed.CifraLoader;
import unnamed.ChordCifraFetcher;
import unnamed.ViewAnimator;
import unnamed.ViewOffsetHelper;
import unnamed.LocalSong;
import unnamed.PendingResult;
import unnamed.AppIndexer;
import unnamed.AdManager;
import unnamed.InterstitialAdCallback;
import unnamed.ChordDiagram;
import unnamed.ChordView;
import unnamed.ChordSettings;
import unnamed.ToneUtils;
import unnamed.ConfigState;
import unnamed.Instrument;
import unnamed.ThemeColors;
import unnamed.ScrollTouchListener;
import unnamed.ConfigRow;
import unnamed.SpacerRow;
import unnamed.ConfigRowItem;
import unnamed.ConfigRowAdapter;
import unnamed.RowLayoutTask;
import unnamed.ChordSheetBuilder;
import unnamed.ErrorMessages;
import unnamed.DatabaseHelper;
import unnamed.SaveSongListTask;
import unnamed.SaveSongTask;
import unnamed.SaveSongListCallback;
import unnamed.SaveSongCallback;
import unnamed.SongHistoryStore;
import unnamed.SongRecorder;
import unnamed.RatePrompter;
import unnamed.ShareHelper;
import unnamed.SongSectionManager;
import unnamed.ChordToneView;
import unnamed.ConfigDrawerListener;
import unnamed.ChordListFragment;
import unnamed.SongListDialog;
import unnamed.DialogBase;
import unnamed.ValueDialog;
import unnamed.VideoLessonVersionDialog;
import unnamed.PlayerFragment;
import unnamed.ConfigDialogFragment;
import unnamed.YoutubeFragment;
import unnamed.SongConfigAdapter;
import unnamed.SongCifraAdapter;
import unnamed.InterstitialListener;
import unnamed.Navigator;
import unnamed.PremiumChecker;
import unnamed.DismissableDialog;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.IntentUtils;
import unnamed.TaskBuilder;
import unnamed.MenuUtils;
import unnamed.AppLogger;
import unnamed.Analytics;
import unnamed.YoutubePlayerCallbacks;

public class SongActivity extends BaseActivity implements DrawerLayout.DrawerListener, YoutubePlayerCallbacks.PlayerListener, CifraFetcher.OnCifraFetched, ChordView.OnChordClickListener, ChordToneView.ToneChangeListener, PlayerFragment.PlayerListener, YoutubeFragment.YoutubeFragmentListener, SongConfigAdapter.ConfigItemListener, MonospaceCalculatorTextView.CalculatorCallback, SongFooterFloatingView.FooterListener, ConnectionMonitor.ConnectionListener {
    /**
     * elapsedRealtime captured in onResume. onPause subtracts it to get how long the song was on
     * screen.
     */
    private long resumedAt;
    /**
     * When true, Up navigation builds the artist screen instead of simply going back.
     */
    private boolean fromAppIndexing;

    private Handler handler;

    /**
     * Both are checked before a retry starts. cifraLoading is set by loadCifra and cleared at the
     * end of every onCifraLoaded. cifraLoaded is set after a successful or unauthorized result,
     * and from then on retries stop.
     */
    private boolean cifraLoaded, cifraLoading;

    /**
     * Static, and rebuilt by updateShareUri each time the URLs are known.
     */
    static Uri webUri;
    static Uri appLinkUri;
    private boolean shareEnabled;

    /**
     * Whether YouTube was playing when the drawer opened. If so, onDrawerClosed resumes it.
     */
    private boolean youtubeWasPlaying = false;

    /**
     * Set to false after a failed load, so that onPrepareOptionsMenu inflates the empty menu.
     */
    private boolean menuEnabled;
    /**
     * Set when the user cancels a version dialog. showVideoLessonDialog never opens again once it
     * is true.
     */
    boolean versionConfirmed;

    /**
     * True only while the YouTube player was opened for the song's video lesson. It gates the
     * version dialog and the reconnect logic in onYoutubeError.
     */
    private boolean youtubeActive = false;

    /**
     * The auto-scroll state saved when audio or video starts, so it can be restored when playback
     * stops. It is cleared when the player or YouTube closes, so a later stop event does not turn
     * scrolling back on.
     */
    private boolean scrollWasEnabled = false;
    /**
     * Set by SongActivity$22 when the speed changes and reset in onResume. onPause saves the song
     * when it is set.
     */
    boolean scrollSpeedChanged = false;

    /**
     * Keeps setupBanner to a single run, even though onCifraLoaded calls it after every successful
     * load.
     */
    private boolean adsLoaded = false;

    private AppIndexer appIndexing;
    private View bannerView;
    private PlayerFragment playerFragment;
    private YoutubeFragment youtubeFragment;

    private RecyclerView.LayoutManager layoutManager;

    private View videoLessonContainer;
    private CifraVideoLessonBanner videoLessonBanner;

    AutoScrollingRecyclerView autoScrollView;

    // Section visibility views
    private FrameLayout playerContainer, youtubeContainer;
    private View songContent;
    private View webViewContainer, chordListContainer;
    private TextView errorText;

    CifraAutoScrollControlsView autoScrollControls;

    SongSectionManager sectionManager;

    private AdManager adManager;

    private String artistUrl, songUrl, artistName, songName;
    Cifra cifra;
    /**
     * The list ids the song should belong to. SongActivity$5 appends to it, and saveRecentSong
     * adds songListId and passes all of them to the save task.
     */
    ArrayList<Integer> songListIds;
    /**
     * Comes from the "songListId" intent extra. Only values above 0 are added to songListIds.
     */
    private Integer songListId;
    private String cifraUrl;
    private String songVideoId;

    /**
     * A premium-only drawer item that was tapped. onResume removes it from the drawer once the
     * user is premium.
     */
    private ConfigItem pendingConfig;

    private RecyclerView cifraRecyclerView;
    private SongCifraAdapter cifraAdapter;

    private ChordToneView chordToneView;
    SongConfigAdapter configAdapter;

    private InterceptableDrawerLayout drawerLayout;
    private ConfigDrawerListener drawerListener;
    private SongFooterFloatingView footerView;

    private ListView configList;

    ProgressBar progressBar;
    private Toolbar toolbar;

    private MonospaceCalculatorTextView calculatorView;
    private ConfigRowAdapter configMenu;
    /**
     * Created in setupToolbar. It holds the drawer items, the drawer snapshot and the tone, capo,
     * tuning, tabs and left-handed items.
     */
    ConfigState songConfig;
    /**
     * Capo and tuning, along with lastCapo and lastTuning, the chord list, the cavaco mode and the
     * left-handed flag. updateCifraView and the diagrams read their values from here.
     */
    private ChordSettings toneState;

    private boolean settingsOpened = false;

    private ChordListFragment chordListFragment;

    /**
     * Set as the first step of onCreate. Listener classes, dialogs and analytics calls use it as
     * the context, and SongActivity$10 checks it before touching the UI.
     */
    static SongActivity instance;

    /**
     * Static entry point that lets the separate listener classes reach the private showError
     * method.
     */
    static void showErrorFor(SongActivity activity, HttpRequestManager.ErrorCode code) {
        activity.showError(code);
    }

    /**
     * Static entry point that lets SongActivity$25 reach the private openVideoLesson method.
     */
    static void openVideoLessonFor(SongActivity activity, String youtubeId) {
        activity.openVideoLesson(youtubeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so that code run during creation can already find this
        // activity.
        SongActivity.instance = this;
        super.onCreate(savedInstanceState);

        handler = new Handler();

        songListIds = new ArrayList<>();

        cifraLoaded = false;
        cifraLoading = false;

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.song_activity);

        // Every extra is read inside one try block. If the intent has no extras, the exception is
        // swallowed and these fields stay at their defaults. On first start the cifra comes from
        // the intent; after a restart it comes from the bundle written by onSaveInstanceState.
        try {
            cifraUrl = getIntent().getExtras().getString("cifraUrl");
            artistUrl = getIntent().getExtras().getString("artistUrl");
            songUrl = getIntent().getExtras().getString("songUrl");
            artistName = getIntent().getExtras().getString("artistName");
            songName = getIntent().getExtras().getString("songName");
            songVideoId = getIntent().getExtras().getString("songVideoId");
            songListId = getIntent().getExtras().getInt("songListId");
            fromAppIndexing = getIntent().getExtras().getBoolean("fromAppIndexing");

            if (savedInstanceState == null) {
                cifra = (Cifra)getIntent().getExtras().getParcelable("cifra");
            } else {
                cifra = (Cifra)savedInstanceState.getParcelable("cifra");
            }
        } catch(ClassCastException e) {
        }
        catch(Exception e) {
            String error = "Erro no parametro";
            error += e.getMessage();
        }
        AppLogger.log(
                Log.INFO,
                getString(R.string.crashlytics_access_log),
                SongActivity.this.getClass().getName() + " - " + this.artistUrl + "/" + this.songUrl
        );

        // app indexing
        appIndexing = new AppIndexer(this);

        videoLessonBanner = (CifraVideoLessonBanner)findViewById(R.id.songVideoLessonRelated);

        cifraAdapter = new SongCifraAdapter(this);
        // When a touch on the sheet ends while auto-scroll is enabled, the panel toggles: it hides
        // if it is showing, otherwise enableAutoScroll shows it again. Returning false lets the
        // touch carry on to normal handling.
        cifraAdapter.touchListener = new ScrollTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (autoScrollControls.scrollEnabled && autoScrollControls != null) {
                        if (sectionManager.isVisible(SongSectionManager.SongSection.AUTOSCROLL)) {
                            sectionManager.hide(SongSectionManager.SongSection.AUTOSCROLL, false, false);
                        } else {
                            enableAutoScroll();
                        }
                    }
                }
                return false;
            }
        });

        ThemeColors.setAccentColor(getResources().getColor(R.color.orange_2));
        ConfigRowItem.setAccentColor(getResources().getColor(R.color.orange_2));

        // The manager controls which of the registered sections (lesson banner, chord list,
        // auto-scroll panel) are visible. Its landscape flag and its videoOpen flag set in
        // openYoutube change how it lays them out.
        sectionManager = new SongSectionManager(this);

        footerView = (SongFooterFloatingView)findViewById(R.id.floatingView);
        autoScrollControls = (CifraAutoScrollControlsView) findViewById(R.id.songAutoScroll);

        footerView.setListener(this);
        footerView.setOnClickListener(new SongActivity$24(this));

        toneState = new ChordSettings(this);

        autoScrollView = (AutoScrollingRecyclerView) findViewById(R.id.cifraScrollView);

        playerContainer = (FrameLayout)findViewById(R.id.player_fragment_view);
        youtubeContainer = (FrameLayout)findViewById(R.id.youtube_fragment_view);
        songContent = findViewById(R.id.song_content);
        webViewContainer = findViewById(R.id.webview_container);
        errorText = (TextView)findViewById(R.id.songErrorTextView);

        autoScrollControls.autoHideEnabled = true;
        // Listener for the auto-scroll panel; it is defined in SongActivity$22.
        autoScrollControls.setCifraAutoScrollListener(new SongActivity$22(this));

        chordListContainer = findViewById(R.id.chordListContainer);

        videoLessonContainer = findViewById(R.id.videoLessonAndBannerContainer);

        sectionManager.register(SongSectionManager.SongSection.VIDEOLESSON_BANNER, videoLessonContainer);
        sectionManager.register(SongSectionManager.SongSection.ACORDESLIST, chordListContainer);
        sectionManager.register(SongSectionManager.SongSection.AUTOSCROLL, autoScrollControls);
        // The sections must be registered before showBanner so the manager has the banner
        // container to show.
        sectionManager.showBanner();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sectionManager.landscape = true;
        }

        // Must run before any load result arrives, because it creates songConfig and
        // configAdapter, which onCifraLoaded uses.
        setupToolbar();

        // A cifra that already has sheet content is shown again after a one-second delay instead
        // of being fetched. Anything else, including a missing cifra, starts a network load.
        if (cifra != null && cifra.getCifra() != null) {
            this.handler.postDelayed(new SongActivity$26(this), 1000L);
        } else {
            loadCifra();
        }

        this.calculatorView = (MonospaceCalculatorTextView)findViewById(R.id.calculator);
        MonospaceCalculatorTextView calculator = this.calculatorView;
        // The shared static width cache is replaced before the calculator measures, so results
        // from an earlier song are not reused.
        MonospaceCalculatorTextView.widthCache = new HashMap<>();
        calculator.calculate(calculator.getMeasuredWidth());

        // config recyclerView
        cifraRecyclerView = (RecyclerView)findViewById(R.id.cifraRecyclerView);

        layoutManager = new LinearLayoutManager(this);
        cifraRecyclerView.setLayoutManager(layoutManager);
        // After every layout, the adapter's player spacer is made as tall as the visible player,
        // or 0 when the player is hidden. This keeps the first lines of the sheet from sitting
        // under the player. The height is set only when it differs, which avoids a layout loop.
        cifraRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int playerHeight = playerContainer.getHeight();

                if (playerContainer.getVisibility() == View.VISIBLE && cifraAdapter.playerSpacer.getHeight() != playerHeight) {
                    cifraAdapter.setPlayerHeight(playerHeight);
                } else if (playerContainer.getVisibility() != View.VISIBLE && cifraAdapter.playerSpacer.getHeight() != 0) {
                    cifraAdapter.setPlayerHeight(0);
                }
            }
        });

        chordToneView = new ChordToneView(instance);
        chordToneView.setListener(this);

        // setup the banner advertisement, by inflating the banner_view
        bannerView = LayoutInflater.from(instance).inflate(R.layout.banner_view, cifraRecyclerView, false);

        autoScrollView.setRecyclerView(cifraRecyclerView);

        cifraRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Slides the player container along with the list. The player runs only while
                // playerFragment is set and the container exists.
                if (playerFragment != null && playerContainer != null) {
                    float translationY;

                    // Where ViewOffsetHelper is supported, the current offset is the proxied
                    // view's top plus the helper's translation. A cleared view reference counts as
                    // 0. Otherwise the container's y position is used.
                    if (ViewOffsetHelper.SUPPORTED) {
                        ViewOffsetHelper helper = ViewOffsetHelper.of(playerContainer);
                        View proxied = helper.viewRef.get();

                        if (proxied == null) {
                            translationY = 0.0F;
                        } else {
                            translationY = proxied.getTop() + helper.translationY;
                        }
                    } else {
                        translationY = playerContainer.getY();
                    }

                    if (playerContainer.getVisibility() == View.VISIBLE) {
                        // Scrolling down moves the player up by dy, stopping at minus its height.
                        // Example: height 200, offset -150, dy 80 gives -230, so it is held at
                        // -200.
                        if (dy > 0 && translationY > -playerFragment.getPlayerHeight()) {
                            float scrolled = translationY - dy;

                            if (scrolled > -playerFragment.getPlayerHeight()) {
                                ViewAnimator.setTranslationY(playerContainer, translationY + (-dy));
                            } else {
                                ViewAnimator.setTranslationY(playerContainer, -playerFragment.getPlayerHeight());
                            }
                        } else if (dy < 0 && translationY < 0 && translationY < -cifraRecyclerView.computeVerticalScrollOffset()) {
                            float scrolled = translationY - dy;

                            if (scrolled < 0) {
                                ViewAnimator.setTranslationY(playerContainer, translationY + (-dy));
                            } else {
                                ViewAnimator.setTranslationY(playerContainer, 0);
                            }
                        }

                        // Brought to the front so the sliding player stays drawn above the list
                        // rows.
                        playerContainer.bringToFront();
                    }
                }

                // Scrolling up by hand while auto-scroll is enabled brings the panel back, or
                // restarts its hide timer if it is already showing.
                if (autoScrollControls.scrollEnabled && dy < 0) {
                    if (!sectionManager.isVisible(SongSectionManager.SongSection.AUTOSCROLL)) {
                        enableAutoScroll();
                    } else {
                        if (autoScrollControls.scrollEnabled) {
                            autoScrollControls.restartHideTimer();
                        }
                    }
                }
            }
        });

        cifraAdapter.toneView = chordToneView;
        cifraAdapter.bannerView = bannerView;
        cifraAdapter.rows = new ArrayList<>();

        cifraRecyclerView.setAdapter(cifraAdapter);

        // Sets the result code the calling screen receives when this activity finishes.
        setResult(11002);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current cifra so that onCreate can replay it after recreation without
        // reloading.
        outState.putParcelable("cifra", cifra);

        super.onSaveInstanceState(outState);
    }

    // Section management

    final void pauseAutoScroll() {
        // Turns off the panel flag as well as the list, so onResume does not restart scrolling.
        // The section is then hidden through updateSection, which treats cavaco differently.
        autoScrollControls.setScrollEnabled(false);
        autoScrollView.stopScrolling();
        updateSection(SongSectionManager.SongSection.AUTOSCROLL);
    }

    // Advertisement

    private void setupBanner(View view) {
        // Runs once per activity. Small screens get a standard banner with the matching ad unit
        // id; others get a medium rectangle.
        if (!this.adsLoaded) {
            registerBannerContainers(new ViewGroup[] { (ViewGroup)view });

            adManager = new AdManager(
                    this,
                    (ViewGroup) view.findViewById(R.id.bannerContainer),
                    getResources().getBoolean(R.bool.isSmall) ?
                            AdSize.BANNER : AdSize.MEDIUM_RECTANGLE,
                    getResources().getBoolean(R.bool.isSmall) ?
                            getResources().getString(R.string.mopub_id_song_banner_320x50) :
                            getResources().getString(R.string.mopub_id_song_banner_300x250)
            );

            // Ad keywords come from the artist and genre URLs, with every character other than
            // letters, digits, '_' and '-' removed. For example "rock/pop" becomes "rockpop". A
            // null value, or one that is empty after stripping, throws into the catch block, and
            // then no keywords are added.
            try {
                String artistUrl = cifra.getSong().getArtist().getUrl();
                String genreUrl = cifra.getSong().getArtist().getGenre().getUrl();

                if (artistUrl == null || genreUrl == null) {
                    throw new Exception("Artist and/or genre URL null");
                }

                artistUrl = artistUrl.replaceAll("([^a-zA-Z0-9_-]*)", "");
                genreUrl = genreUrl.replaceAll("([^a-zA-Z0-9_-]*)", "");

                if (artistUrl.isEmpty() || genreUrl.isEmpty()) {
                    throw new Exception("Artist and/or genre URL empty");
                }

                adManager.addKeyword("conteudo_artista", artistUrl);
                adManager.addKeyword("conteudo_genero", genreUrl);
            } catch (Exception e) {
                String message = "Fail to set keywords: " + e.getMessage();
            }

            AdManager manager = adManager;
            String interstitialId = getResources().getString(R.string.mopub_id_song_interstitial);
            // When an interstitial has loaded, it is shown only for non-premium users, when no
            // sponsor interstitial is active and ads are not disabled. If the ad manager is
            // stopped or there is no connection, the ad is marked as skipped.
            InterstitialListener listener = new InterstitialListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    if (!isFinishing()) {
                        AdManager ads = adManager;

                        if (!PremiumChecker.isPremium() && !BannerPatrocineInterstitial.isActive() && !ads.disabled) {
                            if (!ads.stopped && NetworkConnection.isInternetAvailable(ads.context)) {
                                if (!ads.interstitialLoading && ads.interstitial != null && ads.interstitial.isReady()) {
                                    ads.onInterstitialShown();
                                    ads.interstitial.show();
                                }
                            } else {
                                ads.onInterstitialSkipped();
                            }
                        }
                    }
                }
            };

            if (!PremiumChecker.isPremium()) {
                manager.preferences = getSharedPreferences("BANNER_MANAGER", Context.MODE_PRIVATE);
                long lastShown = manager.preferences.getLong("_interstitial_last_shown", 0L);
                boolean timeToShow;

                // Limits how many interstitials are requested per day and how often
                if ((manager.dateFormat.format(new Date()).equals(manager.dateFormat.format(new Date(lastShown)))
                        ? manager.preferences.getInt("_daily_interstitial_shown", 0) : 0) < 4) {
                    // Interstitials are requested only while fewer than 4 were shown today. The
                    // counter is ignored if the last show fell on another date by the manager's
                    // date format.
                    boolean lastRequestFailed = manager.preferences.getBoolean("_last_request_failed", false);
                    long elapsedSeconds = (System.currentTimeMillis() - lastShown) / 1000L;

                    // A request needs 1200 seconds since the last show, or 15 seconds if the last
                    // request failed. Example: shown 600 s ago gives no request normally, but
                    // gives one after a failure. A negative gap (the clock moved backwards) always
                    // allows a request.
                    if (elapsedSeconds < 0L || elapsedSeconds >= (lastRequestFailed ? 15 : 1200)) {
                        timeToShow = true;
                    } else {
                        timeToShow = false;
                    }
                } else {
                    timeToShow = false;
                }

                String message = "Interstitial: timeToShow: " + Boolean.toString(timeToShow);

                if (timeToShow) {
                    // The interstitial is created once and then reused, and its callback wraps the
                    // listener above.
                    if (manager.interstitial == null) {
                        manager.interstitial = new MoPubInterstitial(this, interstitialId);
                        manager.interstitial.setInterstitialAdListener(new InterstitialAdCallback(manager, listener));
                    }

                    // Set before load(). The listener above shows the ad only once this flag is
                    // false again.
                    manager.interstitialLoading = true;

                    if (manager.keywords.size() > 0) {
                        manager.interstitial.setKeywords(manager.getKeywords());
                    }

                    manager.interstitial.load();
                }
            }

            // The banner is loaded on every first run, whether or not an interstitial was
            // requested.
            adManager.loadBanner();

            this.adsLoaded = true;
        }
    }

    // Activity and Fragment callbacks

    @Override
    protected void onResume() {
        super.onResume();

        // A new visible period starts, so only speed changes made from now on cause onPause to
        // save.
        scrollSpeedChanged = false;

        // If the user came back from the premium screen as a premium user, the locked drawer item
        // is removed. Otherwise it stays pending for the next resume.
        if (pendingConfig != null) {
            ArrayList<ConfigItem> config = configAdapter.items;

            if (config.indexOf(pendingConfig) != -1 && PremiumChecker.isPremium()) {
                config.remove(pendingConfig);
                configAdapter.items = config;
                configAdapter.notifyDataSetChanged();

                pendingConfig = null;
            }
        }

        // Registered only while the activity is resumed; onPause unregisters it. Connection
        // changes reach onRetry.
        ConnectionMonitor.register((ConnectionMonitor.ConnectionListener)this);

        this.resumedAt = SystemClock.elapsedRealtime();

        // onPause stops the list but leaves the panel flag set, so scrolling picks up again here.
        if (autoScrollControls.scrollEnabled) {
            autoScrollView.startScrolling();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        ConnectionMonitor.unregister(this);

        long pausedAt = SystemClock.elapsedRealtime();
        long visibleTime = pausedAt - this.resumedAt;

        // Accumulate the time spent on songs for the rate dialog
        if (visibleTime >= 1000L && this != null && visibleTime > 0 && !RatePrompter.hasRated(this)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            long accumulated = prefs.getLong("rate_dialog_song_accumulated_time", 0L);
            accumulated += visibleTime;
            prefs.edit().putLong("rate_dialog_song_accumulated_time", accumulated).apply();

            String message = "New accumulated time: " + accumulated;
        }

        // Stops the list but keeps scrollEnabled, so that onResume restarts it.
        if (autoScrollControls.scrollEnabled) {
            autoScrollView.stopScrolling();
        }

        // Persists a scroll speed changed during this visible period by saving the song again.
        if (scrollSpeedChanged) {
            saveRecentSong();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Registers the song page with app indexing again when the activity comes back from the
        // stopped state.
        updateShareUri();
    }

    @Override
    protected void onStop() {
        // Indexing is ended and disconnected on every stop. Failures are only recorded in a local
        // message.
        try {
            appIndexing.endIndexing();
            appIndexing.disconnect();
        } catch (Exception e) {
            String m = "Error apindex: " + e.getMessage();
        }

        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The shared pending result is read and cleared before branching, so each result is
        // handled once. Its type decides the path: a local file or a SoundCloud track opens the
        // audio player after closing YouTube, and a YouTube search result opens YouTube.
        Object result = PendingResult.get();
        PendingResult.clear();

        if (result != null) {
            final LocalSong song;

            if (result instanceof LocalSong) {
                song = (LocalSong)result;
                closeYoutube();

                if (song != null) {
                    // A new player fragment replaces any previous reference. The unused source,
                    // file or track, is set to null so that only one of them is set.
                    playerFragment = PlayerFragment.newInstance(SongActivity.instance, this);
                    playerFragment.localSong = song;
                    playerFragment.track = null;
                    playerFragment.playLocal(song);

                    showPlayerFragment();

                    String message = "PlayerLocal: song path = " + song.path;
                }
            } else if (result instanceof ScTrackResult) {
                final ScTrackResult track = (ScTrackResult)result;
                closeYoutube();

                if (track != null) {
                    playerFragment = PlayerFragment.newInstance(SongActivity.instance, this);
                    playerFragment.track = track;
                    playerFragment.localSong = null;
                    playerFragment.playTrack(track);

                    showPlayerFragment();

                    String message = "PlayerSoundCloud: song streaming url = " + track.getStreamUrl();
                }
            } else if (result instanceof YTSearchResult) {
                openYoutube(((YTSearchResult)result).getVideoId(), false);
            }
        } else if (resultCode == -2 && playerFragment != null) {
            playerFragment.handleConnectionLost();
        }
    }

    // Setup Toolbar and ListView

    private void setupToolbar() {
        // Also runs again before every retry. Each run creates songConfig from the current cifra
        // along with a new drawer adapter, enables the menu and disables sharing until a load
        // succeeds.
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar)findViewById(R.id.toolbar_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        getSupportActionBar().setTitle(songName);
        getSupportActionBar().setSubtitle(artistName);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawerLayout = (InterceptableDrawerLayout)findViewById(R.id.drawer_layout);
        drawerLayout.a(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // ConfigDrawerListener forwards drawer events to this activity's onDrawerOpened and
        // onDrawerClosed.
        drawerListener = new ConfigDrawerListener(this, drawerLayout);
        drawerListener.listener = this;
        drawerLayout.setDrawerListener(drawerListener);

        configList = (ListView) findViewById(R.id.song_config_drawer);
        // setConfigDrawerState recognises the drawer by this tag.
        configList.setTag("song_config_drawer");
        songConfig = new ConfigState(this, cifra);
        configAdapter = new SongConfigAdapter(this, songConfig.items);
        configAdapter.listener = this;
        configList.setAdapter(configAdapter);

        menuEnabled = true;
        shareEnabled = false;
    }

    /**
     * The player is shown with translation 0, fully visible, and raised above the list. This
     * cancels any slide left over from onScrolled.
     */
    private void showPlayerFragment() {
        getSupportFragmentManager().a().b(R.id.player_fragment_view, playerFragment, "player_fragment").d();

        ViewAnimator.setTranslationY(playerContainer, 0);
        playerContainer.setVisibility(View.VISIBLE);
        playerContainer.bringToFront();
    }

    private void hidePlayer() {
        playerContainer.setVisibility(View.GONE);
        // Cleared so that a later onPlaybackStopped or onVideoStopped does not turn auto-scroll
        // back on for a closed player.
        scrollWasEnabled = false;

        if (playerFragment != null) {
            if (playerFragment.player != null) {
                playerFragment.player.stop();
            }
        }
    }

    @Override
    public final void onPlaybackStarted() {
        // Auto-scroll is turned off while audio plays, and the earlier state is remembered in
        // scrollWasEnabled.
        if (autoScrollControls != null) {
            scrollWasEnabled = autoScrollControls.scrollEnabled;
            autoScrollControls.setScrollEnabled(false);
        }
    }

    @Override
    public final void onPlaybackStopped() {
        // Scrolling comes back only if it was on when playback started.
        if (autoScrollControls != null && scrollWasEnabled) {
            autoScrollControls.setScrollEnabled(true);
        }
    }

    // Youtube fragment

    private void openYoutube(String videoId, boolean fromVideoLesson) {
        // The installed YouTube app's version name is saved in the logger store. Lookup failures,
        // for example when the app is not installed, are only printed.
        String ytAppPackage = getResources().getString(R.string.package_youtube);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(ytAppPackage, 0);

            if (pInfo != null) {
                AppLogger.getInstance().store.set("youtube_version", pInfo.versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hide player
        hidePlayer();

        // Cleanup old YoutubeFragment instances
        Fragment oldFragment = getSupportFragmentManager().a("youtube_player_fragment");

        // A YouTube fragment left under the tag, for example after recreation, is removed before a
        // new one is added.
        if (oldFragment != null) {
            getSupportFragmentManager().a().a(oldFragment).d();
        }

        // The previous fragment is paused and marked released before the reference is replaced.
        if (youtubeFragment != null) {
            youtubeFragment.pause();
            youtubeFragment.released = true;
        }

        // Open the youtube fragment
        this.youtubeActive = fromVideoLesson;
        // youtubeActive was set just above, so a plain video (fromVideoLesson false) never
        // triggers the version dialog or the lesson reconnect.
        youtubeFragment = YoutubeFragment.newInstance(
                videoId,
                this,
                this,
                YoutubePlayerCallbacks.PlayerStyle.DEFAULT);
        getSupportFragmentManager().a()
                .a(R.id.youtube_fragment_view, youtubeFragment, "youtube_player_fragment")
                .d();
        youtubeContainer.setVisibility(View.VISIBLE);

        // The section manager is told a video is open, and the lesson banner is hidden while
        // YouTube is showing.
        sectionManager.videoOpen = true;
        setVideoLessonEnabled(false);
    }

    /**
     * Undoes openYoutube: the fragment leaves fullscreen and is paused and released, the lesson
     * and scroll-restore flags are cleared, the container is hidden and the lesson banner returns.
     */
    private void closeYoutube() {
        if (youtubeFragment != null) {
            youtubeFragment.setFullscreen(false);
            youtubeFragment.pause();
            youtubeFragment.released = true;
        }

        this.youtubeActive = false;
        scrollWasEnabled = false;

        youtubeContainer.setVisibility(View.GONE);

        sectionManager.videoOpen = false;
        setVideoLessonEnabled(true);
    }

    /**
     * YouTube counts as open purely by its container's visibility.
     */
    private boolean isYoutubeVisible() {
        return youtubeContainer.getVisibility() == View.VISIBLE;
    }

    private void openVideoLesson(String youtubeId) {
        openYoutube(youtubeId, true);
        // After a lesson opens, the version dialog may be offered, but only if the tone was
        // changed and not yet confirmed.
        showVideoLessonDialog(true);
    }

    @Override
    public final void onPlayerInitialized() {
        if (youtubeFragment != null) {
            // Once the player is ready, it loads the video id stored on the current fragment.
            youtubeFragment.player.loadVideo(youtubeFragment.videoId);
        }
    }

    @Override
    public final void onVideoStarted() {
        // Same save-and-disable step as onPlaybackStarted, applied to YouTube playback.
        if (autoScrollControls != null) {
            scrollWasEnabled = autoScrollControls.scrollEnabled;
            autoScrollControls.setScrollEnabled(false);
        }
    }

    @Override
    public final void onVideoStopped() {
        if (autoScrollControls != null && scrollWasEnabled) {
            autoScrollControls.setScrollEnabled(true);
        }
    }

    // Youtube Error and Version detection dialog

    @Override
    public final void onYoutubeError(YoutubePlayerCallbacks.PlayerError error, String videoId) {
        // Only lesson videos are reopened, and only after an unexpected service disconnection. If
        // the id matches the song's lesson, the lesson path runs again, version dialog check
        // included; otherwise the video reopens as a plain one.
        if (youtubeActive) {
            if (error == YoutubePlayerCallbacks.PlayerError.UNEXPECTED_SERVICE_DISCONNECTION) {
                if (videoId.equals(cifra.getVideoLesson().getIdYouTube())) {
                    openVideoLesson(videoId);
                } else {
                    openYoutube(videoId, false);
                }
            }
        }
    }

    // Cifra loading

    @Override
    public final void onCifraLoaded(Cifra oldCifra, boolean saveCifra, boolean toneChanged, HttpRequestManager.ErrorCode error) {
        // Single result handler for the first load, retries, instrument switches, tone reloads and
        // the SongActivity$26 replay. oldCifra is the cifra just delivered. saveCifra asks for
        // history and list saving, and toneChanged marks a reload after a tone change.
        // cifraLoading is cleared at the end in every case.
        if (this != null && !isFinishing()) {
            // When the intent carried no song or artist name, the names are taken from the loaded
            // cifra and the toolbar is updated.
            if (oldCifra != null && (artistName == null || songName == null)) {
                artistName = oldCifra.getArtistName();
                songName = oldCifra.getSongName();
                getSupportActionBar().setTitle(songName);
                getSupportActionBar().setSubtitle(artistName);
            }

            updateShareUri();

            // Success needs no error, a cifra with sheet content, and no unauthorized flag.
            // Anything else goes to the error branch.
            if (error == HttpRequestManager.ErrorCode.NO_ERROR && oldCifra != null
                    && oldCifra.getCifra() != null && !oldCifra.isUnauthorized()) {
                cifraLoaded = true;
                Analytics.trackScreen(this, "Cifra/" + this.artistUrl + "/" + this.songUrl);

                // savedCifra keeps the cifra held before this result. It decides below whether the
                // configuration is rebuilt and whether a list save runs.
                Cifra savedCifra = cifra;
                cifra = oldCifra;

                // The logger records the song's own URL when it has one, otherwise "/artist/song"
                // built from the intent URLs.
                if (cifra != null && cifra.getUrl() != null) {
                    AppLogger.getInstance().store.set("song_url", cifra.getUrl());
                } else {
                    AppLogger.getInstance().store.set("song_url", "/" + artistUrl + "/" + songUrl);
                }

                // A song reloaded while the chord settings are in cavaco mode keeps the cavaco
                // instrument type.
                if (toneState != null && toneState.cavaco) {
                    this.cifra.setInstrumentType(Instrument.InstrumentType.CAVACO);
                }

                // Text sheets: the content views are shown and the web view hidden. Chord settings
                // are prepared, sheet rows are built, and updateCifraView adds the capo and tuning
                // rows.
                if (oldCifra.isTextViewType()) {
                    ErrorMessages.showContentViews(errorText, autoScrollView, cifraRecyclerView, videoLessonBanner);
                    webViewContainer.setVisibility(View.GONE);

                    prepareChordState(toneChanged);

                    ChordSheetBuilder builder = new ChordSheetBuilder(cifra.getCifra(), this);
                    configMenu = new ConfigRowAdapter(builder.build());

                    updateCifraView();
                } else if (oldCifra.isWebViewType()) {
                    String url;

                    ErrorMessages.showContentViews(errorText, webViewContainer, videoLessonBanner);

                    autoScrollView.setVisibility(View.GONE);

                    // A song path gets the API prefix and a ".html" suffix. A null URL stays null.
                    if ((url = oldCifra.getUrl()) != null) {
                        url = "https://api.chords.example/v2/song" + url + ".html";
                    }

                    String message = "WebView URL: '" + url + "'";
                    CifraWebViewFragment webView = (CifraWebViewFragment) getSupportFragmentManager().a("webview_fragment");

                    if (webView != null) {
                        webView.listener = new SongActivity$10(this, webView);

                        progressBar.setVisibility(View.VISIBLE);

                        if (webView.ready) {
                            webView.getWebView().getSettings().setUserAgentString(CifraClubApp.getUserAgent());
                            WebView view = webView.getWebView();
                            webView.url = url;
                            view.loadUrl(url);
                        }
                    }
                }

                // The configuration items are rebuilt from the new cifra, except after a tone
                // reload of a song that was already loaded. That keeps the user's tone, capo and
                // tuning choices.
                if (!toneChanged || savedCifra == null) {
                    songConfig.update(oldCifra);
                }

                configAdapter.items = songConfig.items;
                configAdapter.notifyDataSetChanged();

                setShareEnabled(true);

                // On a fresh load, the tone item and the tone view show the cifra's modified tone.
                if (!toneChanged && oldCifra.isTextViewType()) {
                    songConfig.toneItem.setValue(oldCifra.getModifiedTone());
                    updateToneDisplay();

                    String message = String.format("Acordes capo %d, tuning %d", toneState.capo, toneState.tuning);
                }

                // The lesson banner is updated only on a fresh load, and only while YouTube is not
                // showing. Its click listener opens the lesson.
                if (!isYoutubeVisible() && !toneChanged) {
                    videoLessonBanner.setVideoLesson(this.cifra.getVideoLesson());
                    videoLessonBanner.setOnClickListener(new SongActivity$25(this));
                }

                if (saveCifra) {
                    saveRecentSong();

                    // A background save of the previous cifra runs only when the intent gave a
                    // list id, a previous cifra exists without a song id, and its id differs from
                    // the new one.
                    if (songListId != null && (savedCifra != null && savedCifra.getSong().getId() == null &&
                            !savedCifra.getId().equals(oldCifra.getId()))) {
                        SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
                        SongHistoryStore store = new SongHistoryStore(db);
                        SaveSongCallback callback = new SaveSongCallback(this);

                        new Thread(new SaveSongTask(store, savedCifra, callback)).start();
                    }
                }

                // An autoplay lesson requested by the intent opens once; clearing the id stops
                // later reloads from opening it again.
                if (songVideoId != null) {
                    Analytics.trackVideoLesson(instance, "autoplay");
                    openVideoLesson(songVideoId);
                    songVideoId = null;
                }

                // Hit and version events are sent only on fresh loads, not on tone reloads. The
                // version label is the instrument name with "/" replaced by "-", then "/", then
                // the cifra's label.
                if (!toneChanged) {
                    Analytics.trackEvent(this, "song", "hit", songConfig.leftHandedItem.value.enabled ? "canhoto" : "destro");
                    String instrument = Instrument.getName(getResources(), oldCifra.getInstrumentType());
                    String label = oldCifra.getLabel();
                    Analytics.trackEvent(this, "song", "version", Analytics.toLabel(getResources(), instrument).replace("/", "-") + "/" + label);
                }

                if (oldCifra.getErroTabs()) {
                    Toast.makeText(SongActivity.instance, getString(R.string.song_tablature_error, songConfig.toneItem.value.getText()), Toast.LENGTH_LONG).show();
                }

                announceCifra(cifra);
                // setupBanner has no effect after the first successful load because of adsLoaded.
                setupBanner(bannerView);
            } else {
                // Check unauthorized
                if (oldCifra != null && oldCifra.isUnauthorized()) {
                    cifraLoaded = true;
                    Analytics.trackScreen(this, "Cifra/" + this.artistUrl + "/" + this.songUrl);

                    errorText.setText(ErrorMessages.getMessage(ErrorMessages.ErrorType.UNAUTHORIZED, getResources()));
                    ErrorMessages.showErrorView(errorText, autoScrollView, cifraRecyclerView, webViewContainer, videoLessonBanner);
                } else {
                    showError(error);
                }

                progressBar.setVisibility(View.INVISIBLE);

                // After any failure the options menu is replaced by the empty menu until a
                // setupToolbar call turns it back on.
                menuEnabled = false;
                supportInvalidateOptionsMenu();
            }
        }

        cifraLoading = false;
    }

    // Config handling

    private void applyConfigChanges(List<ConfigItem> items) {
        // Applies a batch of changed drawer items. Some item types act at once; others set flags
        // for the single refresh at the end.
        boolean tabsVisible = false;
        boolean tabsChanged = false;
        boolean reloadCifra = false;

        if (items != null) {
            // Items are sorted by descending order value. For example, orders 1, 3, 2 are handled
            // as 3, 2, 1.
            Collections.sort(items, new Comparator<ConfigItem>() {
                @Override
                public final int compare(ConfigItem lhs, ConfigItem rhs) {
                    return rhs.order - lhs.order;
                }
            });

            // Check for tones
            boolean toneChanged = false;
            // First pass: whether the batch contains a tone change. Capo and tuning then skip
            // their own tone shift, because changeTone handles the tone.
            Iterator<ConfigItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                if (iterator.next().type == ConfigItem.ConfigItemType.TONE) {
                    toneChanged = true;
                    break;
                }
            }

            for (ConfigItem configItem : items) {
                // Dispatch uses the case number from the SongActivity$20 table. Premium (10) and
                // unmapped types do nothing.
                switch (SongActivity$20.switchMap[configItem.type - 1]) {
                    case 1:
                        toggleAutoScroll();
                        break;

                    case 2:
                        // The chord item toggles the diagram list, which starts at the first chord
                        // when no chord is given.
                        if (!sectionManager.isVisible(SongSectionManager.SongSection.ACORDESLIST)) {
                            showChordList(null);
                        } else {
                            sectionManager.hide(SongSectionManager.SongSection.ACORDESLIST, true, true);
                        }
                        break;

                    // Version and instrument changes leave the method at once. The rest of the
                    // batch, the version dialog check and the final redraw are skipped, because a
                    // reload follows.
                    case 3:
                        changeInstrument(configItem);
                        return;

                    case 4: {
                        String instrument = configItem.getLabel(SongActivity.instance.getResources());
                        Context context = SongActivity.instance;
                        Analytics.trackEvent(context, "song", "change_instrument", Analytics.toLabel(context.getResources(), instrument));
                        changeInstrument(configItem);
                        return;
                    }

                    // Tabs are only recorded here and applied after the loop, so several changes
                    // in one batch cost a single adapter refresh.
                    case 5:
                        Analytics.trackSetting(SongActivity.instance, "change_tabs_display");
                        tabsVisible = configItem.value.enabled;
                        tabsChanged = true;
                        break;

                    case 6:
                        Analytics.trackSetting(SongActivity.instance, "change_tone");
                        changeTone();
                        break;

                    case 7:
                        Analytics.trackSetting(SongActivity.instance, "change_tuning");
                        // The new tuning value is parsed from the item before applyCapoTuning
                        // compares it with lastTuning.
                        toneState.tuning = Integer.parseInt(configItem.getValue());
                        applyCapoTuning(toneChanged);
                        reloadCifra = true;
                        break;

                    case 8:
                        Analytics.trackSetting(SongActivity.instance, "change_capo");
                        toneState.capo = Integer.parseInt(configItem.getValue());
                        applyCapoTuning(toneChanged);
                        reloadCifra = true;
                        break;

                    case 9: {
                        ChordSettings settings = this.toneState;
                        // The left-handed choice is stored in the chord settings and in default
                        // shared preferences under "leftHandedPreference", so it is kept for later
                        // songs.
                        boolean leftHanded = settings.leftHanded = configItem.value.enabled;
                        PreferenceManager.getDefaultSharedPreferences(settings.context).edit().putBoolean("leftHandedPreference", leftHanded).apply();
                        reloadCifra = true;
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        // After any batch that did not return early, the confirmation variant of the version
        // dialog may appear.
        showVideoLessonDialog(false);
        // Capo, tuning or hand changes redraw the sheet. An existing chord list is rebuilt if it
        // is showing, so its diagrams match, and removed otherwise.
        if (reloadCifra) {
            updateCifraView();

            if (this.chordListFragment != null) {
                if (this.chordListContainer.getVisibility() == View.VISIBLE) {
                    this.showChordList(null);
                } else {
                    this.removeChordListFragment();
                }
            }
        } else if (tabsChanged && (this.cifraRecyclerView != null && this.configMenu != null)) {
            if (tabsVisible) {
                this.cifraAdapter.showTabs();
            } else {
                this.cifraAdapter.hideTabs();
            }

            this.cifraAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shown only for a modified tone, with a lesson video open and the version not yet confirmed.
     * yes=true is the prompt shown on opening a lesson (SongActivity$16); false is the
     * confirmation after a settings change (SongActivity$17). The dialog tag keeps a second copy
     * from opening.
     */
    private void showVideoLessonDialog(boolean yes) {
        if (songConfig.isToneModified()) {
            if (youtubeActive && !versionConfirmed) {
                if (yes) {
                    FragmentManager fm = getSupportFragmentManager();

                    if (fm.a("videolessonVersionDialog") == null) {
                        FragmentTransaction transaction = fm.a();
                        transaction.a();

                        VideoLessonVersionDialog dialog = VideoLessonVersionDialog.newInstance();
                        dialog.title = getString(R.string.dialog_videolesson_version_title);
                        dialog.message = getString(R.string.dialog_videolesson_version_message);
                        dialog.negativeText = getString(R.string.dialog_negative_bt);
                        dialog.positiveText = getString(R.string.dialog_positive_bt);
                        dialog.listener = new SongActivity$16(this);

                        dialog.show(transaction, "videolessonVersionDialog");
                    }
                } else {
                    FragmentManager fm = getSupportFragmentManager();

                    if (fm.a("videolessonVersionDialog") == null) {
                        FragmentTransaction transaction = fm.a();
                        transaction.a();

                        VideoLessonVersionDialog dialog = VideoLessonVersionDialog.newInstance();
                        dialog.title = getString(R.string.dialog_videolesson_version_confirm_title);
                        dialog.message = getString(R.string.dialog_videolesson_version_confirm_message);
                        dialog.negativeText = getString(R.string.dialog_cancel_bt);
                        dialog.positiveText = getString(R.string.dialog_positive_bt);
                        dialog.listener = new SongActivity$17(this);

                        dialog.show(transaction, "videolessonVersionDialog");
                    }
                }
            }
        }
    }

    /**
     * Moves the sheet to the tone chosen in the dropdown. The shape is shifted by the distance
     * from the current modified tone, then the distance of the new shape from the original picks
     * the fetch. 0 reloads the original by URL; any other value fetches the sheet transposed by
     * that amount. Either result is merged into the current cifra and re-rendered as a saved tone
     * reload.
     */
    final void changeTone() {
        int difference;

        progressBar.setVisibility(View.VISIBLE);

        if (cifra != null) {
            String tone = cifra.getModifiedTone();
            String dropdownTone = songConfig.toneItem.value.getText();

            // The distance is measured from the current modified tone, not the original, because
            // the shape has already been shifted by earlier changes.
            difference = ToneUtils.distance(tone, dropdownTone);
            updateToneDisplay();

            cifra.setShape(ToneUtils.transposeShape(cifra.getShape(), difference));
            cifra.setModifiedTone(dropdownTone);

            difference = ToneUtils.distance(cifra.getOriginalShape(), cifra.getShape());

            if (toneState != null) {
                String message = String.format("Acordes capo %d, tuning %d: %s", toneState.capo, toneState.tuning, toneState.getDiagrams());
            }

            if (difference == 0) {
                CifraLoader.loadByUrl(
                        getResources(),
                        cifra.getUrl(),
                        new CifraFetcher.OnCifraFetched() {
                            @Override
                            public final void onCifraLoaded(Cifra cifra, boolean saveCifra, boolean toneChanged, HttpRequestManager.ErrorCode error) {
                                // Only the chords, the sheet text and the tab error flag are
                                // copied, so the current cifra keeps its own tone, capo and
                                // instrument. The progress bar is hidden whether the fetch worked
                                // or not.
                                if (cifra != null && error == HttpRequestManager.ErrorCode.NO_ERROR
                                        && SongActivity.this.cifra != null) {
                                    SongActivity.this.cifra.setChords(cifra.getChords());
                                    SongActivity.this.cifra.setCifra(cifra.getCifra());
                                    SongActivity.this.cifra.setErroTabs(cifra.getErroTabs());
                                    SongActivity.this.onCifraLoaded(SongActivity.this.cifra, true, true, error);
                                }

                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                );
            } else {
                CifraLoader.loadTransposed(
                        cifra.getUrl(),
                        difference,
                        new ChordCifraFetcher.OnChordCifraFetched() {
                            @Override
                            public final void onChordCifraFetched(Cifra cifra, HttpRequestManager.ErrorCode error) {
                                if (cifra != null && error == HttpRequestManager.ErrorCode.NO_ERROR) {
                                    SongActivity.this.cifra.setChords(cifra.getChords());
                                    SongActivity.this.cifra.setCifra(cifra.getCifra());
                                    SongActivity.this.cifra.setErroTabs(cifra.getErroTabs());
                                    onCifraLoaded(SongActivity.this.cifra, true, true, error);
                                }

                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                );
            }
        }
    }

    /**
     * Writes capo and tuning to the cifra. Unless a tone change in the same batch takes care of
     * it, the shown tone also moves by the capo and tuning deltas plus any existing shift.
     * Example: capo from 0 to 2, tuning the same, tone unmodified gives difference 2, applied to
     * the original tone.
     */
    private void applyCapoTuning(boolean toneChanged) {
        this.cifra.setCapo(this.toneState.capo);
        this.cifra.setTune(this.toneState.getTuneName(this));

        if (!toneChanged) {
            String originalTone = this.songConfig.toneItem.getOriginalValue();
            String modifiedTone = this.songConfig.toneItem.value.getText();

            int difference = this.toneState.capo - this.toneState.lastCapo + (this.toneState.tuning - this.toneState.lastTuning);
            difference += ToneUtils.distance(originalTone, modifiedTone);
            this.cifra.setModifiedTone(ToneUtils.transposeTone(this.songConfig.toneItem.getOriginalValue(), difference));
            this.songConfig.toneItem.setValue(this.cifra.getModifiedTone());
            this.chordToneView.setTone(this.cifra.getModifiedTone());
            this.configAdapter.notifyDataSetChanged();
            this.saveRecentSong();
            this.updateToneDisplay();
        }

        // The baselines are updated last, so the next change measures its delta from these values.
        this.toneState.lastCapo = this.toneState.capo;
        this.toneState.lastTuning = this.toneState.tuning;
    }

    private void updateToneDisplay() {
        // Does nothing until the configuration, its tone item and the tone view all exist.
        if (this.songConfig != null && this.songConfig.toneItem != null && this.chordToneView != null) {
            String tone = this.songConfig.toneItem.value.getText();
            this.chordToneView.setTone(tone);
        }
    }

    private void setShareEnabled(boolean enabled) {
        this.shareEnabled = enabled;
        // The menu is rebuilt so the share, add-to-list and view-artist items pick up the new
        // state.
        supportInvalidateOptionsMenu();
    }

    // Menu Items

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on every invalidation. While enabled, it sets the share
        // intent and the enabled state of the items.
        menu.clear();

        MenuInflater menuInflater = getMenuInflater();

        if (menuEnabled) {
            menuInflater.inflate(R.menu.song, menu);
            ShareActionProvider provider = (ShareActionProvider)MenuUtils.getActionProvider(menu.findItem(R.id.song_share));

            if (provider != null) {
                ShareHelper.setContext(instance);

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");

                ShareHelper.setContext(instance);
                String artist = artistName;
                String song = songName;
                String artistLink = artistUrl;
                String songLink = songUrl;
                String link;

                // The share link uses as much of the path as is known: the site root, the artist
                // page, or the song page.
                if (artistLink == null) {
                    link = "https://www.chords.example";
                } else if (songLink == null) {
                    link = "https://www.chords.example/" + artistLink;
                } else {
                    link = "https://www.chords.example/" + artistLink + "/" + songLink;
                }

                // If either name is missing, only the link is shared; otherwise the formatted
                // share message is used.
                if (song == null || artist == null) {
                    share.putExtra(Intent.EXTRA_TEXT, link);
                } else {
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            ShareHelper.context.getResources().getString(
                                    R.string.song_share_message,
                                    song,
                                    artist,
                                    link)
                    );
                }

                provider.setShareIntent(share);
                provider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                    @Override
                    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                        // Records the artist and song path of the shared cifra. Returning false
                        // lets the share go ahead as usual.
                        Analytics.trackEvent(instance, "song", "share", cifra.getArtistUrl() + "/" + cifra.getSong().getUrl());

                        return false;
                    }
                });
            }
            // The three items work only after a successful load, because setShareEnabled(true)
            // runs only there.
            menu.findItem(R.id.song_share).setEnabled(this.shareEnabled);
            menu.findItem(R.id.song_add_to_list).setEnabled(this.shareEnabled);
            menu.findItem(R.id.song_view_artist).setEnabled(this.shareEnabled);
        } else {
            menuInflater.inflate(R.menu.empty, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        drawerLayout.a(false);

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // When the song was opened through app indexing, Up builds the artist screen. A
                // new task stack is made when needed; otherwise an existing artist screen is
                // brought forward, and this activity finishes.
                if (fromAppIndexing) {
                    Intent upIntent = new Intent(this, ArtistActivity.class);

                    upIntent.putExtra("artist", artistName);
                    upIntent.putExtra("url", artistUrl);
                    upIntent.putExtra("fromAppIndexing", fromAppIndexing);
                    if (IntentUtils.shouldRecreateTask(this, upIntent)) {
                        TaskBuilder.from(this).addIntent(upIntent).startActivities();
                        finish();
                    } else {
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(upIntent);
                        finish();
                    }
                } else {
                    super.onBackPressed();
                }

                return true;

            case R.id.config:
                if (drawerLayout.e(Gravity.RIGHT)) {
                    drawerLayout.d(Gravity.RIGHT);
                } else {
                    drawerLayout.c(Gravity.RIGHT);
                }

                break;

            case R.id.song_add_to_list:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Lists the user picks are collected through SongActivity$5 and saved later with
                // the song.
                SongListDialog songListDialog = SongListDialog.newInstance(instance, this.cifra, new SongActivity$5(this));

                songListDialog.setOnDialogClosed((DialogBase.OnDialogClosed)null);

                songListDialog.setTitle(getResources().getString(R.string.song_add_to_list));
                songListDialog.show(fragmentManager, "add_into_list");

                break;

            case R.id.song_view_artist:
                // Opens the artist only once a cifra is available; without one the tap does
                // nothing.
                if (this.cifra != null) {
                    Intent intent = new Intent(SongActivity.instance, ArtistActivity.class);
                    intent.putExtra("artist", this.cifra.getArtistName());
                    intent.putExtra("url", this.cifra.getArtistUrl());
                    startActivity(intent);
                }
                
                break;

            default:
                break;
        }

        // All items except Home also reach the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    // Drawer Listener

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Pauses YouTube and remembers whether it was playing, unlocks the drawer and takes a snapshot
     * of the drawer values. onDrawerClosed compares against that snapshot. settingsOpened records
     * for onDestroy that the settings were used.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        if (youtubeFragment != null) {
            YoutubeFragment fragment = youtubeFragment;
            youtubeWasPlaying = fragment.player != null ? fragment.player.isPlaying() : false;
            youtubeFragment.pause();
        }

        setConfigDrawerState(false, drawerView);

        ConfigState config = this.songConfig;

        if (config.current != null && config.items != null) {
            config.takeSnapshot();
        } else {
            // Without a current state or items, no snapshot is taken and the pending flag is set
            // instead.
            config.snapshotPending = true;
        }

        Analytics.trackEvent(instance, "song", "settings_total_clicks", null);
        settingsOpened = true;
    }

    /**
     * Resumes YouTube if it was playing, locks the drawer again, and applies only the items whose
     * value changed while the drawer was open.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        if (youtubeFragment != null && youtubeWasPlaying) {
            YoutubeFragment fragment = youtubeFragment;

            if (fragment.player != null) {
                fragment.player.play();
            }
        }

        setConfigDrawerState(true, drawerView);

        // Collect the items whose value changed while the drawer was open
        ConfigState config = this.songConfig;
        List<ConfigItem> changedItems = new ArrayList<>();

        // Items are compared with the snapshot by position, so both lists must be in the same
        // order. An item counts as changed if its number, its enabled flag or its text differs.
        // Example: capo number 0 becoming 2 adds the capo item.
        if (config.current != null && config.items != null && config.snapshot != null) {
            int size = config.items.size();

            for (int i = 0; i < size; i++) {
                ConfigItem item = config.items.get(i);
                ConfigItem.State value = item.value;
                ConfigItem.State previous = config.snapshot.get(i);

                if (!(value.number == previous.number && value.enabled == previous.enabled
                        && value.text.compareTo(previous.getText()) == 0)) {
                    changedItems.add(item);
                }
            }
        }

        // Runs even when nothing changed, so the version dialog check still happens after every
        // drawer close.
        applyConfigChanges(changedItems);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    private void setConfigDrawerState(boolean visible, View drawerView) {
        // The flag is flipped: after opening (false) the drawer is passed LOCK_MODE_UNLOCKED,
        // after closing (true) LOCK_MODE_LOCKED_CLOSED. This applies only to the view tagged as
        // the configuration drawer.
        visible = !visible;

        if (drawerView.getTag().equals("song_config_drawer")) {
            drawerLayout.a(visible ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        }
    }

    // Config adapter item click callback

    @Override
    public final void onConfigItemClick(ConfigItem item) {
        // Auto-scroll (1) and chords (2) apply at once. Version, instrument, tuning and capo open
        // a value dialog whose result is applied through the drawer snapshot diff. Tone opens the
        // tone dialog without reloading, and premium starts the premium flow. Tabs (5),
        // left-handed (9) and unmapped types do nothing here.
        switch (SongActivity$20.switchMap[item.type - 1]) {
            case 1:
                item.checked = !item.checked;

                List<ConfigItem> configItems = new ArrayList<ConfigItem>();
                configItems.add(item);

                applyConfigChanges(configItems);

                drawerLayout.d(Gravity.RIGHT);
                break;

            case 3:
            case 4:
            case 7:
            case 8:
                showConfigDialog(item, false);
                break;

            case 6:
                showConfigDialogWithToast(true, item);
                break;

            case 2:
                List<ConfigItem> configItems1Button = new ArrayList<ConfigItem>();
                configItems1Button.add(item);

                applyConfigChanges(configItems1Button);

                drawerLayout.d(Gravity.RIGHT);
            break;

            case 10:
                item.setSelected(true);
                // Remembered so that onResume can drop the locked item once the user has premium.
                pendingConfig = item;

                Navigator navigator = new Navigator(this, null, Navigator.NavTarget.PREMIUM);
                navigator.navigate();

                configAdapter.notifyDataSetChanged();
                drawerLayout.a();
                break;

            default:
                break;
        }
    }

    // Config click handling

    private void changeInstrument(final ConfigItem item) {
        // Gets ready to switch instruments: stops auto-scroll, hides the panel and chord sections,
        // drops the chord list, closes both players and turns off sharing until the new sheet is
        // ready.
        progressBar.setVisibility(View.VISIBLE);

        if (autoScrollControls.scrollEnabled) {
            autoScrollView.stopScrolling();
            autoScrollControls.stopScroll();
        }

        sectionManager.hide(SongSectionManager.SongSection.AUTOSCROLL, true, true);
        sectionManager.hide(SongSectionManager.SongSection.ACORDESLIST, true, true);

        removeChordListFragment();
        hidePlayer();
        closeYoutube();

        setShareEnabled(false);

        String cavacoTitle = Instrument.getName(getResources(), Instrument.InstrumentType.CAVACO);

        // Switching to cavaco from another instrument hides tabs, puts the chord settings in
        // cavaco mode and limits the banner. A guitar sheet is converted locally without a fetch;
        // any other instrument loads the cavaco version from the item's URL.
        if (item.getName() != null && item.getName().equals(cavacoTitle) && cifra.getInstrumentType() != Instrument.InstrumentType.CAVACO) {
            if (songConfig.hasTabs()) {
                songConfig.setTabsVisible(Boolean.valueOf(false));
                songConfig.tabsItem.setEnabled(true);
            }

            if (toneState == null) {
                prepareChordState(false);
            }
            toneState.setCavaco(true);

            sectionManager.hide(SongSectionManager.SongSection.ACORDESLIST, false, true);
            sectionManager.hide(SongSectionManager.SongSection.AUTOSCROLL, false, true);
            sectionManager.showBannerLimited();

            if (cifra.getInstrumentType() == Instrument.InstrumentType.VIOLAO_GUITARRA) {
                cifra.setInstrumentType(Instrument.InstrumentType.CAVACO);
                songConfig.update(cifra);

                if (chordListFragment != null) {
                    showChordList(null);
                }

                configAdapter.items = songConfig.items;
                configAdapter.notifyDataSetChanged();

                updateCifraView();

                progressBar.setVisibility(View.INVISIBLE);
                setShareEnabled(true);
            } else {
                CifraLoader.loadByUrl(getResources(), item.getValue(), this);
            }
        } else {
            // Any other choice shows hidden tabs again. Going from cavaco back to guitar is also
            // handled locally. Every other case fetches the item's URL, and the result comes back
            // in onCifraLoaded.
            if (songConfig.hasHiddenTabs()) {
                songConfig.setTabsVisible(Boolean.valueOf(true));
            }

            if (item.type == ConfigItem.ConfigItemType.INSTRUMENT) {
                if (toneState == null) {
                    prepareChordState(false);
                }

                toneState.setCavaco(false);

                if (cifra.getInstrumentType() == Instrument.InstrumentType.CAVACO && item.getLabel(getResources()).equals(Instrument.getName(getResources(), Instrument.InstrumentType.VIOLAO_GUITARRA))) {
                    sectionManager.hideBanner();
                    sectionManager.showBanner();

                    cifra.setInstrumentType(Instrument.InstrumentType.VIOLAO_GUITARRA);
                    songConfig.update(cifra);

                    if (chordListFragment != null) {
                        showChordList(null);
                    }

                    configAdapter.items = songConfig.items;
                    configAdapter.notifyDataSetChanged();

                    updateCifraView();

                    progressBar.setVisibility(View.INVISIBLE);
                    setShareEnabled(true);

                    if (songConfig.hasTabs() && configMenu.tabsHidden) {
                        configMenu.tabsHidden = false;
                    }

                    // The local switch back to guitar ends here, so the fetch below does not run.
                    return;
                }
            }

            CifraLoader.loadByUrl(getResources(), item.getValue(), this);
        }
    }

    /**
     * Value dialog for a drawer or sheet item. With applyNow false (drawer), capo and tuning only
     * update the shown tone and the baselines, and the full change waits for the drawer to close.
     * With applyNow true (sheet rows), the item goes to applyConfigChanges at once.
     */
    private void showConfigDialog(final ConfigItem item, final boolean applyNow) {
        FragmentManager fm = getSupportFragmentManager();
        ValueDialog dialog = ValueDialog.newInstance(instance, item, new ValueDialog.OnValueSelected() {
            @Override
            public final void onValueSelected(ConfigValue configValue) {
                String value = "Value selected: " + configValue;
            }
        });

        dialog.setOnDialogClosed(new DialogBase.OnDialogClosed() {
            @Override
            public final void onDialogClosed() {
                configAdapter.notifyDataSetChanged();

                switch (SongActivity$20.switchMap[item.type - 1]) {
                    case 3:
                    case 4:
                        drawerLayout.d(Gravity.RIGHT);
                        break;

                    case 7:
                    case 8:
                        if (!applyNow) {
                            String oldTone = songConfig.toneItem.value.getText();
                            // The capo term is the new capo minus the applied capo. lastTuning
                            // holds the previous tuning negated, so the tuning term is new minus
                            // previous. Example: capo item 3, applied capo 0, tuning unchanged
                            // gives difference 3, plus the gap between the cifra's tone and the
                            // shown tone.
                            int capo = songConfig.capoItem.value.number - toneState.capo;
                            int tuning = songConfig.tuningItem.value.number + toneState.lastTuning;
                            int difference = capo + tuning * -1;
                            difference += ToneUtils.distance(cifra.getModifiedTone(), oldTone);

                            songConfig.toneItem.setValue(ToneUtils.transposeTone(songConfig.toneItem.value.getText(), difference));
                            toneState.lastCapo = songConfig.capoItem.value.number;
                            // Stored negated so the next calculation above yields a tuning
                            // difference.
                            toneState.lastTuning = songConfig.tuningItem.value.number * -1;
                            cifra.setModifiedTone(songConfig.toneItem.value.getText());
                            configAdapter.notifyDataSetChanged();
                        }
                        break;

                    default:
                        break;
                }

                if (applyNow) {
                    List<ConfigItem> list = new ArrayList<ConfigItem>();
                    list.add(item);
                    applyConfigChanges(list);
                }
            }
        });
        dialog.setTitle(item.title);
        dialog.show(fm, "cifra_config");
    }

    /**
     * Tone dialog. Offline, the item goes back to the cifra's tone and a toast explains why.
     * Online with noLoad (drawer), only the shape and the modified tone change, and no fetch is
     * made. Without noLoad (footer), the tone goes to applyConfigChanges and changeTone reloads
     * the sheet.
     */
    private void showConfigDialogWithToast(final boolean noLoad, final ConfigItem item) {
        FragmentManager fm = getSupportFragmentManager();

        ConfigDialogFragment dialog = new ConfigDialogFragment();
        dialog.setItem(item);
        dialog.listener = new ConfigDialogFragment.DialogListener() {};

        dialog.setOnDialogClosed(new DialogBase.OnDialogClosed() {
            @Override
            public final void onDialogClosed() {
                if (!ConnectionMonitor.isConnected((Context)instance)) {
                    int errorType = ErrorMessages.ErrorType.NO_CONNECTION;
                    Context context = instance;
                    Toast toast = Toast.makeText(
                            context,
                            ErrorMessages.getMessage(errorType,
                            context.getResources()),
                            Toast.LENGTH_LONG
                    );
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    item.setValue(cifra.getModifiedTone());
                } else {
                    configAdapter.notifyDataSetChanged();

                    if (!noLoad) {
                        List<ConfigItem> list = new ArrayList<ConfigItem>();
                        list.add(item);
                        applyConfigChanges(list);
                    } else {
                        String oldTone = cifra.getModifiedTone();
                        String newTone = songConfig.toneItem.value.getText();

                        int capoTuneDifferece = ToneUtils.distance(oldTone, newTone);
                        updateToneDisplay();

                        cifra.setShape(ToneUtils.transposeShape(cifra.getShape(), capoTuneDifferece));
                        cifra.setModifiedTone(newTone);
                    }
                }
            }
        });
        dialog.setTitle(item.title);
        dialog.show(fm, "cifra_config");
    }

    private void toggleAutoScroll() {
        if (autoScrollControls != null) {
            // The panel's visibility, not the scroll flag, decides whether this pauses or enables.
            if (sectionManager.isVisible(SongSectionManager.SongSection.AUTOSCROLL)) {
                pauseAutoScroll();
            } else {
                enableAutoScroll();
            }
        }
    }

    private void enableAutoScroll() {
        // Shows the panel, turns scrolling on if it is off, and restarts the auto-hide timer so
        // the panel hides again later.
        sectionManager.show(SongSectionManager.SongSection.AUTOSCROLL, true);
        if (!autoScrollControls.scrollEnabled) {
            autoScrollControls.setScrollEnabled(true);
        }

        if (autoScrollControls.scrollEnabled) {
            autoScrollControls.restartHideTimer();
        }
    }

    private void setVideoLessonEnabled(boolean show) {
        if (videoLessonBanner != null) {
            if (show) {
                // Cavaco sheets get the limited banner, the same as after switching to cavaco.
                if (cifra.getInstrumentType() == Instrument.InstrumentType.CAVACO) {
                    sectionManager.showBannerLimited();
                } else {
                    sectionManager.showBanner();
                }
            } else {
                sectionManager.hideBanner();
            }
        }
    }

    private void showError(HttpRequestManager.ErrorCode error) {
        errorText.setText(ErrorMessages.getErrorMessage(error, instance));
        // Tapping the error retries only if nothing has loaded and no load is running.
        // setupToolbar runs first so that the configuration is rebuilt.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!cifraLoaded && !cifraLoading) {
                    progressBar.setVisibility(View.VISIBLE);
                    setupToolbar();
                    loadCifra();
                }
            }
        });
        ErrorMessages.showErrorView(errorText, autoScrollView, cifraRecyclerView, webViewContainer, videoLessonBanner);
    }

    // Config View / Chords View update

    private void updateCifraView() {
        // For text sheets, rebuilds the capo and tuning rows at the top of the sheet rows. Values
        // from toneState take priority over those stored on the cifra. Web sheets only clear those
        // rows.
        if (cifra.isTextViewType()) {
            int capo = cifra.getCapo();
            String tuning = cifra.getTune();

            if (toneState != null) {
                capo = toneState.capo;
                tuning = toneState.getTuneName(instance);
            }

            if (configMenu != null) {
                Context context = instance;
                ConfigRowItem.Listener listener = new ConfigRowItem.Listener() {
                    @Override
                    public final void onClick() {
                        showConfigDialog(songConfig.capoItem, true);
                    }
                };
                ConfigRowItem.Listener listener2 = new ConfigRowItem.Listener() {
                    @Override
                    public final void onClick() {
                        showConfigDialog(songConfig.tuningItem, true);
                    }
                };

                configMenu.clearConfigRows();

                // Generate settings list
                configMenu.configRows = new ArrayList<ConfigRow>();

                int count = 0;
                String title;
                ConfigRowItem item;

                // A tuning row is added only when the tuning differs from the default, a capo row
                // only when the capo is above 0, and a spacer follows if either was added.
                // Example: capo 2 and default tuning gives [capo, spacer] in front of the sheet
                // rows.
                if (tuning != null) {
                    title = context.getResources().getString(R.string.cifra_config_tuning);

                    if (!tuning.equals(context.getResources().getString(R.string.tuningDefault))) {
                        item = new ConfigRowItem(title, tuning, listener2);
                        configMenu.configRows.add(count, item);
                        count += 1;
                    }
                }

                if (capo > 0) {
                    title = context.getResources().getString(R.string.cifra_config_capo);
                    // The capo value is used as an index into the capo title array, so it must be
                    // within that array's length.
                    String capoTitle = context.getResources().getStringArray(R.array.cifraConfigCapoTitles)[capo];
                    item = new ConfigRowItem(title, capoTitle, listener);
                    configMenu.configRows.add(count, item);
                    count += 1;
                }

                if (count > 0) {
                    configMenu.configRows.add(count, new SpacerRow("\n"));
                }

                configMenu.rows.addAll(0, configMenu.configRows);

                // The list and the calculator callback are attached again, so the rebuilt rows get
                // laid out.
                autoScrollView.setRecyclerView(cifraRecyclerView);
                calculatorView.setCalculatorCallback(this);
            }
        } else {
            if (configMenu != null) {
                configMenu.clearConfigRows();
            }
        }

        announceCifra(cifra);
    }

    @Override
    public final void loadChords(int columns) {
        // Lays out the sheet rows for the given column count on a worker thread. The handler
        // created here is bound to the calling thread's looper, so the result listener runs back
        // on that thread.
        ConfigRowAdapter rowAdapter = this.configMenu;
        ConfigRowAdapter.OnRowsChanged listener = new ConfigRowAdapter.OnRowsChanged() {
            @Override
            public final void onRowsChanged() {
                // The laid-out rows become both the full and the visible rows, and any filter is
                // cleared.
                cifraAdapter.visibleRows = cifraAdapter.rows = configMenu.rows;
                cifraAdapter.filteredRows = null;

                // The lesson and banner container shows only when the scroll panel is hidden, the
                // list is not scrolling, YouTube is closed and the chord list is hidden.
                if (autoScrollControls.getVisibility() != View.VISIBLE && !autoScrollView.scrolling
                        && !isYoutubeVisible() && !sectionManager.isVisible(SongSectionManager.SongSection.ACORDESLIST)) {
                    videoLessonContainer.setVisibility(View.VISIBLE);
                } else {
                    videoLessonContainer.setVisibility(View.GONE);
                }

                // Tabs show only if the song has tabs and the instrument is not cavaco.
                if (SongActivity.this.songConfig.hasTabs() &&
                        SongActivity.this.cifra.getInstrumentType() != Instrument.InstrumentType.CAVACO) {
                    SongActivity.this.cifraAdapter.showTabs();
                } else {
                    SongActivity.this.cifraAdapter.hideTabs();
                }

                cifraAdapter.notifyDataSetChanged();

                progressBar.setVisibility(View.INVISIBLE);
            }
        };
        Handler mainHandler = new Handler();
        new Thread(new RowLayoutTask(rowAdapter, columns, mainHandler, listener)).start();
    }

    // Chords handling

    private void prepareChordState(boolean variant) {
        // variant marks a tone reload. Then existing settings keep capo, tuning and mode and only
        // take the new chord list. Otherwise new settings are built from the cifra and the
        // instrument type is kept as cavaco or reset.
        if (toneState == null || !variant) {
            toneState = new ChordSettings(instance, cifra.getChords(), cifra.getCapo(), cifra.getTuneVariation(instance));
        } else {
            toneState.chords = cifra.getChords();
        }

        if (!variant) {
            boolean instrument = true;

            if (cifra.getInstrumentType() != Instrument.InstrumentType.CAVACO) {
                instrument = false;
            }

            if (instrument) {
                cifra.setInstrumentType(Instrument.InstrumentType.CAVACO);
            } else {
                cifra.resetInstrumentType();
            }

            toneState.setCavaco(instrument);
        }

        // An open chord list is rebuilt so its diagrams match the new chords. Otherwise the
        // fragment is dropped.
        if (chordListFragment == null || !sectionManager.isVisible(SongSectionManager.SongSection.ACORDESLIST)) {
            removeChordListFragment();
        } else {
            showChordList(null);
        }
    }

    @Override
    public final void onChordClicked(ChordView chord) {
        // Chord taps are ignored while auto-scroll is enabled. Otherwise the chord list opens at
        // the tapped chord, or an open, ready list scrolls to it.
        if (!autoScrollControls.scrollEnabled) {
            String chordName = chord.chordName;

            if (chordListFragment == null) {
                showChordList(chordName);
            } else {
                if (chordListFragment.ready) {
                    sectionManager.show(SongSectionManager.SongSection.ACORDESLIST, true);
                    chordListFragment.scrollToChord(chordName);
                }
            }
        }
    }

    // Handle back button behavior

    @Override
    public void onBackPressed() {
        // Back closes, in order: the right drawer, the chord list, YouTube, the audio player. Only
        // when none of these is open does the activity close.
        if (drawerLayout.e(Gravity.END)) {
            drawerLayout.d(Gravity.END);
        } else {
            if (this.chordListFragment != null && this.chordListContainer.getVisibility() == View.VISIBLE) {
                updateSection(SongSectionManager.SongSection.ACORDESLIST);
            } else if (isYoutubeVisible()) {
                closeYoutube();
            } else {
                boolean hidePlayerFragment = this.playerContainer.getVisibility() == View.VISIBLE;

                if (hidePlayerFragment) {
                    hidePlayer();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void openListenActivity() {
        boolean playing = false;

        Intent intent = new Intent(this, ListenActivity.class);
        intent.putExtra("artistName", artistName);
        intent.putExtra("songName", songName);

        // The listen screen is told whether audio is playing. Its result comes back to
        // onActivityResult.
        if (playerFragment != null && playerFragment.player != null && playerFragment.player.isPlaying()) {
            playing = true;
        }

        intent.putExtra("wasPlaying", playing);
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onChordSettingsClicked() {
        showConfigDialogWithToast(false, songConfig.toneItem);
    }

    @Override
    public final void onScrollSettingsClicked() {
        toggleAutoScroll();
    }

    /**
     * Reserves room for the floating footer: the web view's bottom margin view gets the footer
     * height, and the list's footer spacer gets cifra_margin plus that height.
     */
    @Override
    public final void onHeightChanged(int height) {
        View extraView = findViewById(R.id.webViewBottomMargin);

        if (extraView != null) {
            extraView.getLayoutParams().height = height;
            extraView.setPadding(
                    extraView.getPaddingLeft(),
                    extraView.getPaddingTop(),
                    extraView.getPaddingRight(),
                    height
            );
        }

        cifraAdapter.footerSpacer.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.cifra_margin) + height);
    }

    // Chord List Fragment

    private void removeChordListFragment() {
        // Drops the reference after removal, so a null fragment means no chord list exists.
        if (chordListFragment != null) {
            getSupportFragmentManager().a().a(chordListFragment).d();
            chordListFragment = null;
        }
    }
    
    /**
     * Always builds a new chord list. With no start chord it starts at the first diagram. Once the
     * fragment is ready it shows the section and scrolls after 250 ms, checking again that the
     * fragment is still present and ready.
     */
    private void showChordList(final String startChord) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        removeChordListFragment();
        ArrayList<ChordDiagram> chords = toneState.getDiagrams();
        String chordName;

        if (startChord == null && chords != null && chords.size() > 0) {
            chordName = chords.get(0).getName();
        } else {
            chordName = startChord;
        }

        chordListFragment = ChordListFragment.newInstance(chords, toneState.cavaco);
        fragmentManager
                .a()
                .a(R.id.chordListContainer, chordListFragment)
                .d();

        final String chordToShow = chordName;

        chordListFragment.listener = new ChordListFragment.ChordListListener() {
            @Override
            public final void onReady() {
                // With no start chord and no diagrams, the fragment is added but its section is
                // never shown.
                if (chordToShow != null) {
                    sectionManager.show(SongSectionManager.SongSection.ACORDESLIST, true);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (chordListFragment != null && chordListFragment.ready) {
                                chordListFragment.scrollToChord(chordToShow);
                            }
                        }
                    }, 250L);
                }
            }

            @Override
            public final void onClose() {
                updateSection(SongSectionManager.SongSection.ACORDESLIST);
            }
        };
    }

    /**
     * Hides a section. For cavaco the third argument is false; otherwise it is true.
     */
    private void updateSection(SongSectionManager.SongSection section) {
        if (cifra.getInstrumentType() == Instrument.InstrumentType.CAVACO) {
            sectionManager.hide(section, true, false);
        } else {
            sectionManager.hide(section, true, true);
        }
    }

    // Orientation and fullscreen
    
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // On rotation the lesson and banner container moves: into the adapter's banner slot in
        // landscape, into the footer's portrait slot otherwise. It is then registered again. In
        // portrait it stays hidden while another section is visible, and while YouTube shows it is
        // always hidden.
        boolean otherSectionVisible = false;
        super.onConfigurationChanged(configuration);

        boolean landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        sectionManager.landscape = landscape;

        ViewGroup prevParent = (ViewGroup)videoLessonContainer.getParent();
        ViewGroup parent;

        if (landscape) {
            parent = cifraAdapter.bannerContainer;
        } else {
            parent = (ViewGroup)footerView.findViewById(R.id.videoLessonAndBannerContainer_port);
        }

        if (prevParent != null) {
            prevParent.removeView(videoLessonContainer);
        }

        if (parent != null) {
            parent.addView(videoLessonContainer);
        }

        sectionManager.register(SongSectionManager.SongSection.VIDEOLESSON_BANNER, videoLessonContainer);

        if (landscape) {
            sectionManager.show(SongSectionManager.SongSection.VIDEOLESSON_BANNER, false);
        } else {
            SongSectionManager manager = sectionManager;

            for (Map.Entry entry : manager.views.entrySet()) {
                if (entry.getKey() != SongSectionManager.SongSection.VIDEOLESSON_BANNER
                        && ((View) entry.getValue()).getVisibility() == View.VISIBLE) {
                    otherSectionVisible = true;
                }
            }

            if (otherSectionVisible) {
                manager.views.get(SongSectionManager.SongSection.VIDEOLESSON_BANNER).setVisibility(View.GONE);
            }
        }

        if (isYoutubeVisible()) {
            videoLessonContainer.setVisibility(View.GONE);
        }

        // YouTube's fullscreen follows the orientation: landscape goes fullscreen, portrait leaves
        // it.
        if (youtubeFragment != null && isYoutubeVisible()) {
            youtubeFragment.setFullscreen(landscape);
        }
    }

    @Override
    public final void onFullscreenChanged(boolean fullscreen) {
        // Entering fullscreen stops auto-scroll, hides all three sections, dismisses any open
        // dialogs (configuration, version, add to list) and hides the action bar. Leaving it only
        // shows the action bar again.
        if (fullscreen) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.a(false);
                }
            });

            if (autoScrollControls.scrollEnabled) {
                autoScrollView.stopScrolling();
                autoScrollControls.stopScroll();
            }

            sectionManager.hide(SongSectionManager.SongSection.VIDEOLESSON_BANNER, false, true);
            sectionManager.hide(SongSectionManager.SongSection.AUTOSCROLL, false, true);
            sectionManager.hide(SongSectionManager.SongSection.ACORDESLIST, false, true);

            // Dismiss open dialogs
            String[] dialogTags = new String[] { "cifra_config", "videolessonVersionDialog", "add_into_list" };

            FragmentManager fragmentManager = getSupportFragmentManager();

            if (fragmentManager != null) {
                for (String tag : dialogTags) {
                    Fragment fragment;

                    // Only dialogs that are DismissableDialog are closed. An exception while
                    // dismissing is printed, and the other tags are still checked.
                    if ((fragment = fragmentManager.a(tag)) != null && fragment instanceof DismissableDialog) {
                        try {
                            ((DismissableDialog)fragment).dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    // Help methods
    
    private void updateShareUri() {
        // Runs only when both the artist and song URLs are non-empty. The app link and web address
        // are built from them, and the page is indexed as "artist - song", or with an empty title
        // if a name is missing.
        if (this.artistUrl == null || this.artistUrl.isEmpty()
                || this.songUrl == null || this.songUrl.isEmpty()) {
            return;
        }

        appLinkUri = Uri.parse("android-app://com.fennenex.cifraclub/http/chords.example/" + artistUrl + "/" + songUrl);
        webUri = Uri.parse("https://www.chords.example/" + artistUrl + "/" + songUrl);

        String title;

        if (artistName != null && songName != null) {
            title = artistName + " - " + songName;
        } else {
            title = "";
        }
        appIndexing.index(appLinkUri, webUri, title);
    }

    /**
     * Builds a description string from the song and artist names, the instrument, the version
     * label and whether a lesson is available. A null cifra is skipped.
     */
    private void announceCifra(Cifra cifra) {
        if (cifra != null) {
            String label = String.format(
                    getResources().getString(R.string.ac_chord_screen_format),
                    songName, artistName,
                    Instrument.getName(getResources(), cifra.getInstrumentType()),
                    cifra.getLabel(),
                    cifra.getVideoLesson() == null ?
                            getResources().getString(R.string.ac_unvailable) :
                            getResources().getString(R.string.ac_available)
            );
        }
    }

    /**
     * Marks a load as running. The song's own URL is used when given, otherwise the artist and
     * song URLs. The result reaches onCifraLoaded.
     */
    private void loadCifra() {
        cifraLoading = true;

        if (cifraUrl != null) {
            CifraLoader.loadByUrl(
                    getResources(),
                    cifraUrl,
                    SongActivity.this
            );
        } else {
            CifraLoader.loadBySong(
                    getResources(),
                    artistUrl,
                    songUrl,
                    SongActivity.this
            );
        }
    }

    @Override
    public final void onRetry(boolean scChange) {
        // Reloads only on a connection change and only when nothing has loaded and no load is
        // running.
        if (scChange && !cifraLoaded && !cifraLoading) {
            // Uses the same retry steps as the error view's click handler.
            progressBar.setVisibility(View.VISIBLE);
            setupToolbar();
            loadCifra();
        }
    }

    /**
     * Writes the song to history and cache. The intent's list id is added if it is above 0 and not
     * already there, and a background task then saves all collected list memberships.
     */
    private void saveRecentSong() {
        SongRecorder.addToHistory(this, cifra);
        SongRecorder.saveToCache(this, cifra);

        if (songListId.intValue() > 0 && !songListIds.contains(songListId)) {
            songListIds.add(songListId);
        }

        Cifra c = cifra;
        ArrayList<Integer> ids = songListIds;
        SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
        SongHistoryStore ss = new SongHistoryStore(db);
        SaveSongListCallback callback = new SaveSongListCallback(this);
        new Thread(new SaveSongListTask(ss, ids, c, callback)).start();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }

        // Reports once per activity whether the settings drawer was ever opened.
        if (this.settingsOpened) {
            Analytics.trackEvent(instance, "song", "settings", "clicked");
        } else {
            Analytics.trackEvent(instance, "song", "settings", "not_clicked");
        }

        super.onDestroy();
    }
}
