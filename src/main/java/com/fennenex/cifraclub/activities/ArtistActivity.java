/*
 * Shows one artist's songs. It reads the artist name and URL from the launching intent, asks
 * ArtistSongsService for the songs, and builds the screen when onArtistSongsLoaded reports back.
 * The loaded and requesting flags are shared by loadSongs, the connection callback and the
 * error-text retry, so a new request starts only while nothing has loaded and nothing is in
 * flight. On success the songs feed a most-played header list, the main song list and, on tablets,
 * a left filter menu. A song tap opens that song through Navigation, while banner ads and app
 * indexing follow the activity lifecycle.
 */
package com.fennenex.cifraclub.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.foound.widget.AmazingListView;
import com.google.android.gms.ads.AdSize;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.ArtistSongResult;
import com.fennenex.cifraclub.CustomViews.MyTextView;
import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.Services.ConnectionMonitor;
import com.fennenex.utillibrary.IO.HttpRequestManager;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Analytics;
import unnamed.AppIndexer;
import unnamed.ArtistSongsRequester;
import unnamed.ArtistSongsService;
import unnamed.AdsManager;
import unnamed.BannerAd;
import unnamed.CrashLogger;
import unnamed.ErrorMessages;
import unnamed.Navigation;
import unnamed.SongFilterAdapter;
import unnamed.SongsAdapter;
import unnamed.TopSongsAdapter;

/**
 * Tela para exibir as cifras de um determinado artista e
 * controlar a visibilidade dos elementos relacionados
 * a essa visualização.
 */

public class ArtistActivity extends BaseActivity implements
        ArtistSongsRequester.Listener, ConnectionMonitor.Listener {

    /**
     * Self-reference used by the inner listeners and as the Context passed to helpers; the
     * finishing check in onArtistSongsLoaded goes through it.
     */
    private ArtistActivity activity;
    /**
     * Static, so the last URIs built by updateAppIndex are shared by every instance of this
     * activity.
     */
    private static Uri appUri, webUri;
    private AppIndexer appIndexer;
    private Toolbar toolbar;
    private TextView errorText;
    private TextView noSongsText;
    private BannerAd smallBannerAd;
    private BannerAd mediumRectangleAd;
    private ProgressBar progressBar;

    private AmazingListView songList;
    private View mostPlayedHeader;
    private ListView topsList;
    private View mostPlayedContainer;
    private View seeMoreView;
    private View seeMoreArea;
    private SongsAdapter songsAdapter;

    private boolean isTablet;
    private boolean isLandscape;
    private String artistName;
    private String artistUrl;
    /**
     * loaded turns true only after a successful response, and requesting is true from loadSongs
     * until the load callback runs; together they stop duplicate requests from connection changes
     * and error taps.
     */
    private boolean loaded;
    private boolean requesting;

    /**
     * Full song list from the last successful load; it also feeds the top-songs adapter and the
     * filter.
     */
    private ArrayList<ArtistSongResult> songs;
    /**
     * Songs in popularity order, or an empty list when the artist has too few songs; the left
     * filter menu is built from this list.
     */
    private ArrayList<ArtistSongResult> mostPlayedSongs;
    /**
     * Maps the key returned by getFirstValidInstrument to a suffix that is appended to a song's
     * URL when it is opened.
     */
    private HashMap<String, String> instrumentUrls;
    private ListView leftMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        loaded   = false;
        requesting = false;

        super.onCreate(savedInstanceState);
        // Must run before the crash log line, setupToolbar and initViews, which all read artistUrl
        // or artistName.
        readIntentExtras();
        CrashLogger.log(Log.INFO, getString(R.string.crashlytics_access_log), ArtistActivity.class.getName() + " - " + artistUrl);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        //Verifica se está em paisagem ou retrato
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Phones are locked to portrait while tablets may rotate, which is why isLandscape is
        // computed again in onConfigurationChanged.
        setRequestedOrientation(isTablet ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inicializa o indexador do app
        appIndexer = new AppIndexer(this);

        // The layout has to be set before any of the findViewById calls below.
        setContentView(R.layout.artist);

        // Setta a barra de progresso
        progressBar = (ProgressBar) findViewById(R.id.toolbar_progress_bar);
        // Hidden again in onArtistSongsLoaded, on success and on error.
        progressBar.setVisibility(View.VISIBLE);

        // The toolbar title uses artistName from the extras, and initViews ends by calling
        // loadSongs, so the toolbar is set up first.
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.artist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Connection changes reach this activity only between onResume and onPause, so a paused screen
     * does not reload on its own.
     */
    @Override
    public void onResume() {
        // Registra-se para o "ouvinte" de mudanças de rede
        ConnectionMonitor.getInstance().addListener(this);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Remove o registro de "ouvinte"
        ConnectionMonitor.getInstance().removeListener(this);

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop ends indexing, so it is started again here for the same artist.
        updateAppIndex();
    }

    @Override
    protected void onStop() {
        // Any exception from stopping the indexer is swallowed so that super.onStop still runs.
        try {
            appIndexer.stop();
            appIndexer.end();
        }
        catch(Exception ignored) {
            final String err = "Error apindex: " + ignored.getMessage();
        }

        super.onStop();
    }

    private void readIntentExtras() {
        // Lê extras passados à activity via intent, a fim de saber qual é o artista cujas cifras serão mostradas
        try {
            // With no extras, getExtras returns null and the exception is caught, so both fields
            // stay null and loadSongs shows the malformed-request error instead of requesting.
            Bundle bundle = getIntent().getExtras();
            artistName    = bundle.getString("artistName");
            artistUrl     = bundle.getString("artistUrl");
        }
        catch(Exception e) {
            e.getMessage();
        }
    }

    protected void loadSongs() {
        // The result comes back through onArtistSongsLoaded, with this activity passed as the
        // listener.
        if(artistUrl != null) {
            // Pede as cifras
            ArtistSongsService.instance.requestSongs(artistUrl, null, this);
            requesting = true;
        }
        else {
            // Nao tem como fazer o request
            final String errorMessage = ErrorMessages.getErrorMessage(HttpRequestManager.ErrorCode.MALFORMED_REQUEST, activity);
            // If no message maps to the code, nothing is shown and the progress bar from onCreate
            // stays visible.
            if(errorMessage != null) {
                errorText.setText(errorMessage);
                // Without an artist URL a retry cannot succeed, so a tap leaves the screen
                // instead.
                errorText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fecha activity
                        onBackPressed();
                    }
                });
                ErrorMessages.showErrors(errorText, songList, noSongsText);
            }
        }
    }

    /*  Inicializa e seta as views do layout da tela.
     */
    private void initViews() {
        // Inicializa componentes da tela
        songList      = (AmazingListView) findViewById(R.id.artistList);
        leftMenu      = (ListView) findViewById(R.id.artist_left_menu);
        // Needs leftMenu found first and isLandscape already set in onCreate.
        updateMenuWidth();
        errorText     = (TextView) findViewById(R.id.artistErrorTextView);
        noSongsText   = (TextView) findViewById(R.id.artistNoSongs);

        // Adiciona footer
        View footer = LayoutInflater.from(this).inflate(R.layout.list_margin, songList ,false);
        // Footer and headers go in before setupLists sets the adapter.
        songList.addFooterView(footer);

        //Adiciona header mais tocadas
        mostPlayedHeader    = LayoutInflater.from(activity).inflate(R.layout.artist_most_played_header, null, false);
        mostPlayedContainer = mostPlayedHeader.findViewById(R.id.mostPlayedContainer);
        topsList            = (ListView) mostPlayedHeader.findViewById(R.id.topsList);
        seeMoreView         = mostPlayedHeader.findViewById(R.id.seeMore);
        seeMoreArea         = seeMoreView.findViewById(R.id.cellClickableArea);

        MyTextView headerText = (MyTextView) mostPlayedHeader.findViewById(R.id.mostPlayedHeader).findViewById(R.id.headerTitle);
        headerText.setText(getResources().getString(R.string.artist_most_played));

        //Adiciona header BANNER
        if(!AdsManager.getInstance().isAdFree()){
            View rectangleBanner = LayoutInflater.from(activity).inflate(R.layout.banner_300_250, songList ,false);
            // Added before the most-played header, so the ad sits above it in the list.
            songList.addHeaderView(rectangleBanner);
            setupRectangleBanner(rectangleBanner);
        }

        // Setup dos banners
        setupBanner320(findViewById(R.id.artist_banner_320_50_Container));

        // Pede as cifras
        loadSongs();
    }

    private void setupToolbar() {
        // Setup da Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Habilita a opção voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setTitle(artistName);
    }

    private void setupBanner320(View bannerContainer) {
        // Ad-free users get the container removed from the layout and smallBannerAd stays null,
        // which pauseAds and onDestroy check for.
        if (AdsManager.getInstance().isAdFree()) {
            bannerContainer.setVisibility(View.GONE);
        }
        else {
            registerBannerLayout(new ViewGroup[]{ (ViewGroup) bannerContainer });
            smallBannerAd = new BannerAd(this,
                                 (ViewGroup) bannerContainer.findViewById(R.id.artist_banner_320_50),
                                 AdSize.BANNER, getResources().getString(R.string.mopub_id_artist_banner_320x50));
            smallBannerAd.load();
        }
    }

    private void setupRectangleBanner(View rectangleBannerContainer) {
        registerBannerLayout(new ViewGroup[] { (ViewGroup) rectangleBannerContainer });
        mediumRectangleAd = new BannerAd(this,
                (ViewGroup)rectangleBannerContainer.findViewById(R.id.bannerContainer),
                AdSize.MEDIUM_RECTANGLE,
                getResources().getString(R.string.mopub_id_artist_banner_300x250));

        // A tap on the remove-ads label opens the interstitial offered by BaseActivity.
        rectangleBannerContainer.findViewById(R.id.remove_ads_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCifraClubProInterstitial();
            }
        });
        mediumRectangleAd.load();
    }

    private void setupLists() {
        final TopSongsAdapter topSongsAdapter = new TopSongsAdapter(activity, songs);
        topSongsAdapter.setListener(new TopSongsAdapter.Listener() {
            @Override
            public void onTopSongTap(final ArtistSongResult song) {
                // Top songs are built from the full songs list, as is the main list below.
                final String url  = song.getUrl() + instrumentUrls.get(song.getFirstValidInstrument());
                final String name = song.getName();
                Navigation.instance.openSong(ArtistActivity.this, url, name, artistUrl, artistName,
                        null, null, null, null, null, null, null, null, null, false);
            }
        });
        topsList.setAdapter(topSongsAdapter);

        // topsList sits inside a header of another list, so its height is fixed to show every row:
        // 5 rows at an item height of 48.4px give ceil(48.4)=49, so 245px.
        final int itemHeight = (int)Math.ceil(getResources().getDimension(R.dimen.list_item_height_1));
        int height = topSongsAdapter.getCount() * itemHeight;
        topsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // Added before songList.setAdapter below, as the other headers are.
        songList.addHeaderView(mostPlayedHeader);

        // The See more row is shown only while the adapter reports items.
        updateSeeMoreVisibility(seeMoreView, topSongsAdapter);

        seeMoreArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // See more loads the full songs list into the top adapter, sets it again, works
                // out the fixed height with the same item height and checks the row's visibility
                // again.
                topSongsAdapter.setItems(songs);
                topSongsAdapter.refresh();
                topsList.setAdapter(topSongsAdapter);
                topsList.invalidateViews();

                int height = topSongsAdapter.getCount() * itemHeight;
                topsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

                updateSeeMoreVisibility(seeMoreView, topSongsAdapter);
            }
        });

        // Preenche a tabela com os dados encontrados
        songsAdapter = new SongsAdapter(activity, songs);
        songsAdapter.setListener(new SongsAdapter.Listener() {
            @Override
            public void onSongTap(final ArtistSongResult song) {
                // The suffix for the song's first valid instrument is appended to its URL;
                // top-list and main-list taps open songs the same way.
                final String url  = song.getUrl() + instrumentUrls.get(song.getFirstValidInstrument());
                final String name = song.getName();

                Navigation.instance.openSong(ArtistActivity.this, url, name, artistUrl, artistName,
                        null, null, null, null, null, null, null, null, null, false);
            }
        });
        songList.setAdapter(songsAdapter);
        // inicializar o header da lista dinamica
        songList.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.list_header, songList, false));
    }

    private void setupLeftMenu() {
        // The filter menu is fed mostPlayedSongs, which is empty for artists at or below the
        // minimum song count.
        SongFilterAdapter leftMenuAdapter = new SongFilterAdapter(this, mostPlayedSongs, new SongFilterAdapter.Listener() {
            @Override
            public void onFilterChange(SongFilterAdapter.Filter filter) {
                SongFilterAdapter.Filter appliedFilter = filter;
                // ALL restores the unfiltered list and shows the most-played block again; any
                // other filter shows only matching songs and hides that block.
                if (appliedFilter == SongFilterAdapter.Filter.ALL) {
                    songsAdapter.setItems(songs);
                    mostPlayedContainer.setVisibility(View.VISIBLE);
                }
                else {
                    ArrayList<ArtistSongResult> filteredSongs = filterSongs(appliedFilter, songs);
                    songsAdapter.setItems(filteredSongs);
                    mostPlayedContainer.setVisibility(View.GONE);
                }

            }
        });
        leftMenu.setAdapter(leftMenuAdapter);
        // Only tablets show the menu; on phones it stays GONE even though its adapter is set.
        leftMenu.setVisibility(isTablet ? View.VISIBLE : View.GONE);
    }

    // MARK: Lifecycle activity

    protected void pauseAds() {
        // Both banners are created only when the user is not ad-free, so either may be null here.
        if(smallBannerAd != null) smallBannerAd.pause();
        if(mediumRectangleAd != null) mediumRectangleAd.pause();
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed before super.onDestroy runs.
        if(smallBannerAd != null) smallBannerAd.destroy();
        if(mediumRectangleAd != null) mediumRectangleAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the orientation and then the menu width, which depends on it.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateMenuWidth();
    }

    @Override
    public void onBackPressed() {
        // When this screen is the root of its task, back opens the home screen and finishes this
        // activity instead of leaving the app.
        if (isTaskRoot()) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            Navigation.instance.openHome(ArtistActivity.this, null, null, ArtistActivity.this, true, null);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    private void updateAppIndex() {
        // Skipped when there is no artist URL; a null name is indexed with an empty title.
        if(artistUrl != null && !artistUrl.isEmpty()) {
            // Both URIs end with artistUrl, so "abc" gives a web URI ending in
            // "songsite.example/abc".
            appUri  = Uri.parse("android-app://com.fennenex.cifraclub/http/songsite.example/" + artistUrl);
            webUri  = Uri.parse("https://www.songsite.example/" + artistUrl);

            String title = artistName != null ? artistName : "";
            appIndexer.start(appUri, webUri, title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    // region Public methods

    @Override
    public void onConnectionChanged(final boolean available) {
        // Reloads only when connectivity is back and no load has succeeded or is in flight.
        if(available && !loaded && !requesting) {
            progressBar.setVisibility(View.VISIBLE);
            loadSongs();
            pauseAds();
        }
    }

    @Override
    public void onArtistSongsLoaded(final String artistUrl, final ArrayList<ArtistSongResult> songs, final ArrayList<ArtistSongResult> songsByPopularity,
                  final HashMap<String, String> instrumentUrls, final HttpRequestManager.ErrorCode errorCode) {
        // A finishing activity ignores the result, but requesting is still cleared at the end.
        if (activity != null && !activity.isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            // Passes the callback's artistUrl; setArtistName uses it only when no name came with
            // the intent.
            setArtistName(artistUrl);
            updateAppIndex();

            if (errorCode == HttpRequestManager.ErrorCode.NO_ERROR) {
                loaded = true;

                ErrorMessages.hideErrors(errorText, songList, noSongsText);

                // An artistUrl of "abc" is tracked as the screen "Artista/abc".
                String trackingScreenName = "Artista/" + this.artistUrl;
                Analytics.trackScreen(this, trackingScreenName);

                int songCount = songs.size();
                // Stored even when the artist has no songs.
                this.instrumentUrls = instrumentUrls;
                if(songCount > 0) {
                    songList.setVisibility(View.VISIBLE);
                    noSongsText.setVisibility(View.GONE);

                    this.songs = songs;

                    int minMostPlayedCount = activity.getResources().getInteger(R.integer.mostPlayedSongsOfArtistMinCount);
                    // The comparison is strict: with a minimum of 10, an artist with 10 songs gets
                    // an empty most-played list and one with 11 gets songsByPopularity.
                    this.mostPlayedSongs = songCount > minMostPlayedCount ?
                            songsByPopularity : new ArrayList<ArtistSongResult>();

                    // setupLists needs songs and instrumentUrls set above; setupLeftMenu then
                    // relies on songsAdapter and mostPlayedContainer being ready.
                    setupLists();
                    setupLeftMenu();
                }
                else {
                    songList.setVisibility(View.GONE);
                    noSongsText.setVisibility(View.VISIBLE);
                }
            }
            else {
                // Some error ocurred: handle it and show error text, hide cifras list
                String errorMessage = ErrorMessages.getErrorMessage(errorCode, activity);
                if(errorMessage != null) {
                    errorText.setText(errorMessage);
                    errorText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Verifica se a pagina foi carregada e tenta novamente
                            if (!loaded && !requesting) {
                                // Reinicia o progress bar e tenta carregar novamente
                                progressBar.setVisibility(View.VISIBLE);
                                loadSongs();
                            }
                        }
                    });
                    ErrorMessages.showErrors(errorText, songList, noSongsText);
                }
            }
        }
        // Cleared in every case so that later connection changes or taps can request again.
        requesting = false;
    }

    // endregion

    // region Filter

    private ArrayList<ArtistSongResult> filterSongs(SongFilterAdapter.Filter filter, ArrayList<ArtistSongResult> songs) {
        // Keeps the input order and returns a new list, which is empty when nothing matches or
        // songs is empty.
        ArrayList<ArtistSongResult> result = new ArrayList<>();

        for (ArtistSongResult song : songs) {
            if (song.hasFilterType(filter)) result.add(song);
        }

        return result;
    }

    // endregion

    // region Menu helpers

    private void updateMenuWidth() {
        // Edits the existing layout params in place: landscape takes menu_width and portrait takes
        // artist_portrait_menu.
        leftMenu.getLayoutParams().width = isLandscape ?
                getResources().getDimensionPixelSize(R.dimen.menu_width) :
                getResources().getDimensionPixelSize(R.dimen.artist_portrait_menu);
    }

    // endregion

    // region Getters & Setters

    private void updateSeeMoreVisibility(View seeMore, TopSongsAdapter topSongsAdapter) {
        // The See more row follows the adapter's hasItems.
        if(topSongsAdapter.hasItems()) {
            seeMore.setVisibility(View.VISIBLE);
        }
        else {
            seeMore.setVisibility(View.GONE);
        }
    }

    private void setArtistName(String artistName) {
        if (artistName != null) {
            // The first non-null name wins, so a name read from the intent is never replaced.
            if (this.artistName == null) {
                this.artistName = artistName;
                getSupportActionBar().setTitle(this.artistName);
            }
        }
    }

    // endregion
}
