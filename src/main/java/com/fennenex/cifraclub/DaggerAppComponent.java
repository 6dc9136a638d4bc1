/*
 * The app's DI graph, written by hand (no annotation processing) for the real Hilt runtime: the
 * Hilt_* bases reach these components through Hilt's component managers and EntryPoints.
 * How to wire a class here:
 *  - an app-wide object: one lazy getter below ("App-wide objects"); the program creates its real class;
 *  - an activity / fragment / service / view: add its injector interface to ActivityC / FragmentC /
 *    ServiceC / ViewC's implements list and one method that sets its @Inject fields from app();
 *  - a @HiltViewModel: one line in viewModels(): m.put(XViewModel.class, () -> new XViewModel(...)).
 */
package com.fennenex.cifraclub;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppSharedPreferences;
import unnamed.PreferencesUseCase;
import unnamed.RemoteConfig;

public final class DaggerAppComponent implements GeneratedComponent, unnamed.AppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private final Application application;

    private DaggerAppComponent(ApplicationContextModule module) {
        this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule appModule;

        public Builder appModule(ApplicationContextModule module) {
            this.appModule = module;
            return this;
        }

        public DaggerAppComponent build() {
            if (appModule == null) throw new IllegalStateException("appModule must be set");
            return new DaggerAppComponent(appModule);
        }
    }

    public Application application() {
        return application;
    }

    /** The graph of the running app, for code that the Hilt_* bases do not inject. */
    public static DaggerAppComponent from(Context context) {
        return (DaggerAppComponent) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
    }

    // ---- App-wide objects (one lazy getter each) ----

    private CoroutineScope applicationScope;
    private RemoteConfig remoteConfig;
    private PreferencesUseCase preferencesUseCase;
    private AppSharedPreferences appSharedPreferences;

    /** Work that lives as long as the app (collects on the main thread). */
    public synchronized CoroutineScope applicationScope() {
        if (applicationScope == null) applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        return applicationScope;
    }

    public synchronized RemoteConfig remoteConfig() {
        if (remoteConfig == null) remoteConfig = new RemoteConfig();
        return remoteConfig;
    }

    public synchronized PreferencesUseCase preferencesUseCase() {
        if (preferencesUseCase == null) {
            preferencesUseCase = new PreferencesUseCase(PreferenceDataStoreFactory.INSTANCE.create(
                    () -> PreferenceDataStoreFile.preferencesDataStoreFile(application, "user_preferences")));
        }
        return preferencesUseCase;
    }

    public synchronized AppSharedPreferences appSharedPreferences() {
        if (appSharedPreferences == null) appSharedPreferences = new AppSharedPreferences(application);
        return appSharedPreferences;
    }

    private retrofit2.Retrofit chordsAppRetrofit;
    private unnamed.GenreService genreService;

    /** The /v3 API's client, from ClientModule: cached, signed, with the logged-in user's jwt. */
    public synchronized retrofit2.Retrofit chordsAppRetrofit() {
        if (chordsAppRetrofit == null) chordsAppRetrofit = unnamed.ClientModule.INSTANCE.providesRetrofit(unnamed.ClientModule.INSTANCE.providesOkHttpClient(
                unnamed.ClientModule.INSTANCE.providesCache(application), unnamed.ClientModule.INSTANCE.providesSignedInterceptor(applicationScope(), new unnamed.GetUserCcidFlowUseCase())));
        return chordsAppRetrofit;
    }

    public synchronized unnamed.GenreService genreService() {
        if (genreService == null) genreService = new unnamed.GenreServiceImpl(chordsAppRetrofit().create(unnamed.HomeService.class));
        return genreService;
    }

    public unnamed.PrefsRepository prefsRepository() {
        return unnamed.PreferencesProvider.INSTANCE.provideRepository(unnamed.PreferencesProvider.INSTANCE.providePreferences(application));
    }

    private unnamed.AdMediator adMediator;
    public synchronized unnamed.AdMediator adMediator() {
        if (adMediator == null) adMediator = new unnamed.AdMediator(unnamed.AdErrorCode.ADMOB);
        return adMediator;
    }

    private unnamed.AdsConsentManager adsConsentManager;
    public synchronized unnamed.AdsConsentManager adsConsentManager() {
        if (adsConsentManager == null) adsConsentManager = unnamed.AdLoaderFactory.INSTANCE.createAdLoader(application, adMediator());
        return adsConsentManager;
    }

    private unnamed.MaxInterstitialPerSectionUseCase maxInterstitialPerSectionUseCase;
    public synchronized unnamed.MaxInterstitialPerSectionUseCase maxInterstitialPerSectionUseCase() {
        if (maxInterstitialPerSectionUseCase == null) maxInterstitialPerSectionUseCase = new unnamed.MaxInterstitialPerSectionUseCase(remoteConfig());
        return maxInterstitialPerSectionUseCase;
    }

    private unnamed.RewardedManager rewardedManager;
    public synchronized unnamed.RewardedManager rewardedManager() {
        if (rewardedManager == null) rewardedManager = new unnamed.RewardedManager(adMediator(), new unnamed.RewardedAdManager());
        return rewardedManager;
    }

    private unnamed.InterstitialPrefs interstitialPrefs;
    public synchronized unnamed.InterstitialPrefs interstitialPrefs() {
        if (interstitialPrefs == null) interstitialPrefs = new unnamed.InterstitialPrefs(application);
        return interstitialPrefs;
    }

    private unnamed.ContribRepository contribRepository;
    private unnamed.SearchRepository contribSearchRepository;

    /** Contributions: sheets, files and submissions on the /v3 API. */
    public synchronized unnamed.ContribRepository contribRepository() {
        if (contribRepository == null) contribRepository = new unnamed.ContribRepositoryImpl(chordsAppRetrofit().create(unnamed.ContribApi.class));
        return contribRepository;
    }

    /** The contribution screens' artist and song search and name validation. */
    public synchronized unnamed.SearchRepository contribSearchRepository() {
        if (contribSearchRepository == null) contribSearchRepository = new unnamed.SearchRepositoryImpl(chordsAppRetrofit().create(unnamed.SearchApi.class));
        return contribSearchRepository;
    }

    private unnamed.QueryDataSource videoRepository;

    /** The video search (YouTube Data API search and statistics) behind the listen screen's videos. */
    com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel listenToYoutubeViewModel(kotlinx.coroutines.CoroutineDispatcher io) {
        synchronized (this) {
            unnamed.YoutubeApiProvider p = unnamed.YoutubeApiProvider.INSTANCE;
            if (videoRepository == null) videoRepository = p.createRepository(p.createApi(p.createHttpClientBuilder(), p.createGsonConverterFactory()));
        }
        return new com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel(new unnamed.GetYoutubeVideosUseCase(io,
                new unnamed.GetYoutubeVideosFromWebUseCase(io, new unnamed.GetYoutubeVideosInfoUseCase(io, videoRepository, new unnamed.GetVideosQueryInfoUseCase()),
                        new unnamed.GetYoutubeVideosStatisticsUseCase(io, videoRepository)), new unnamed.LoadFromWebUseCase<>(io)));
    }

    private com.fennenex.cifraclub.database.data.CifraDatabase cifraDatabase;
    private unnamed.SongbookRepository songbookRepository;

    /** The lists' local database (also set as CifraDatabase.database for the repositories). */
    public synchronized com.fennenex.cifraclub.database.data.CifraDatabase cifraDatabase() {
        if (cifraDatabase == null) cifraDatabase = unnamed.DatabaseModule.INSTANCE.provideDatabase(application);
        return cifraDatabase;
    }

    /** The list and song limits of the plans (remote configuration). */
    public unnamed.LimitConstants limitConstants() {
        return unnamed.PlanLimitsFactory.INSTANCE.createPatrocineLimits(remoteConfig());
    }

    /** How the user's lists and a list's songs stand against the limits. */
    public unnamed.GetListLimitStateUseCase listLimitStateUseCase() {
        kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
        return new unnamed.GetListLimitStateUseCase(io, limitConstants(), new unnamed.GetListSongsLimitUseCase(io, limitConstants()),
                new unnamed.LimitConstantsWorker(io, limitConstants()), unnamed.DatabaseModule.INSTANCE.provideCifraCountSource(cifraDatabase()),
                unnamed.DatabaseModule.INSTANCE.provideListSongDao(cifraDatabase()));
    }

    public unnamed.ListLimitsRepository listLimitsRepository() {
        return new unnamed.ListLimitsRepository(unnamed.DatabaseModule.INSTANCE.provideListSongDao(cifraDatabase()),
                unnamed.DatabaseModule.INSTANCE.provideCifraCountSource(cifraDatabase()), limitConstants());
    }

    /** The users' and the shared songbooks on the /v3 API. */
    public synchronized unnamed.SongbookRepository songbookRepository() {
        if (songbookRepository == null) songbookRepository = new unnamed.SongbookRepository(chordsAppRetrofit().create(unnamed.SongbookApi.class));
        return songbookRepository;
    }

    private unnamed.SubscriptionManager subscriptionManager;
    private unnamed.InterstitialDataRepositoryImpl interstitialData;

    /** The subscription state (it is also its own instance), checked against the sponsor API. */
    public synchronized unnamed.SubscriptionManager subscriptionManager() {
        if (subscriptionManager == null) {
            // The sponsor API on a plain client until NetworkModule's signed client is in the build.
            subscriptionManager = new unnamed.SubscriptionManager(application, new com.fennenex.cifraclubpatrocine.Backend.API.SponsorRepository(
                    new retrofit2.Retrofit.Builder().baseUrl("https://api.example/v3/").client(new okhttp3.OkHttpClient())
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(unnamed.SponsorService.class)));
        }
        return subscriptionManager;
    }

    /**
     * The app's interstitial session: the mediator's ad, the app's show policy and its event tracking. One for the
     * app, as it holds the screen that claimed it (a sheet shows the ad its screen's observer preloaded).
     */
    private unnamed.InterstitialManager interstitialManager;
    public synchronized unnamed.InterstitialManager interstitialManager() {
        if (interstitialManager != null) return interstitialManager;
        if (interstitialData == null) interstitialData = new unnamed.InterstitialDataRepositoryImpl(interstitialPrefs());
        unnamed.InterstitialModule m = unnamed.InterstitialModule.INSTANCE;
        return interstitialManager = unnamed.InterstitialSessionFactory.INSTANCE.createInterstitialSession(
                unnamed.InterstitialSessionFactory.INSTANCE.getInterstitial(adMediator()),
                m.provideInterstitialPolicy(new unnamed.ShouldLoadInterstitialUseCase(subscriptionManager()),
                        m.provideShouldShowInterstitialUseCase(subscriptionManager(), remoteConfig(), interstitialData),
                        new unnamed.InterstitialFrequencyCap(remoteConfig(), interstitialData), maxInterstitialPerSectionUseCase(),
                        new unnamed.InterstitialDelayUseCase(interstitialData), subscriptionManager(), adMediator()),
                m.provideInterstitialController(adMediator(), interstitialData, application),
                adMediator());
    }

    /** The promotion's phase (remote config) and whether the home header shows it. */
    public unnamed.BlackFridayPhaseUseCase blackFridayPhaseUseCase() {
        return new unnamed.BlackFridayPhaseUseCase(Dispatchers.getIO(), remoteConfig());
    }

    public unnamed.BlackFridayHeaderVisibilityUseCase blackFridayHeaderVisibility() {
        return new unnamed.BlackFridayHeaderVisibilityUseCase(Dispatchers.getIO(), blackFridayPhaseUseCase(), new unnamed.AppPreferences(application), subscriptionManager());
    }

    private unnamed.ArtistDataSource artistDataSource;
    private unnamed.ArtistFavoriteApi artistFavoriteApi;

    /** The artist page's parts (info, songs, albums, album tracks) on the v3 API. */
    public synchronized unnamed.ArtistDataSource artistDataSource() {
        if (artistDataSource == null) artistDataSource = chordsAppRetrofit().create(unnamed.ArtistDataSource.class);
        return artistDataSource;
    }

    /** Fan status and the fan toggle: signed calls that carry the signed-in user's token. */
    public synchronized unnamed.ArtistFavoriteApi artistFavoriteApi() {
        if (artistFavoriteApi == null) artistFavoriteApi = unnamed.ClientModule.INSTANCE.providesRetrofit(new okhttp3.OkHttpClient.Builder()
                .addInterceptor(unnamed.ClientModule.INSTANCE.providesSignedInterceptor(applicationScope(), new unnamed.GetUserCcidFlowUseCase())).build())
                .create(unnamed.ArtistFavoriteApi.class);
        return artistFavoriteApi;
    }

    @Override
    public void inject(CifraClubApp target) {
        target.setScope(applicationScope());
        target.setRemoteConfig(remoteConfig());
        target.setGetUserCcidFlowUseCase(new unnamed.GetUserCcidFlowUseCase());
        target.setSubscriptionManager(subscriptionManager());
    }

    // ---- View models: one line each ----

    static Map<Class<?>, Provider<ViewModel>> viewModels(DaggerAppComponent app, SavedStateHandle handle) {
        Map<Class<?>, Provider<ViewModel>> m = new LinkedHashMap<>();
        m.put(com.fennenex.cifraclub.activities.ListSharedViewModel.class, () -> new com.fennenex.cifraclub.activities.ListSharedViewModel(app.songbookRepository()));
        kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
        m.put(com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionViewModel.class,
                () -> new com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionViewModel(app.subscriptionManager()));
        // The paywall: no official signing key is known to this build, so its signature check refuses a purchase.
        m.put(com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitialViewModel.class, () -> new com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitialViewModel(
                new unnamed.AppSignatureChecker(app.application(), java.util.Collections.emptyList()), new unnamed.InterstitialPoster(new com.fennenex.cifraclubpatrocine.Backend.API.Objs.SubscriptionRepository(
                        new retrofit2.Retrofit.Builder().baseUrl("https://api.example/v3/").client(new okhttp3.OkHttpClient())
                                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(unnamed.SubscriptionApi.class)))));
        // Lists: the list options sheet's privacy state and the rename dialog.
        m.put(com.fennenex.cifraclub.presentation.screens.mylists.ListOverflowViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.mylists.ListOverflowViewModel(new unnamed.ConnectivityUseCase(io)));
        m.put(com.fennenex.cifraclub.presentation.dialog.RenameListViewModel.class, () -> new com.fennenex.cifraclub.presentation.dialog.RenameListViewModel(
                new unnamed.IsListNameValidUseCase(io, new unnamed.SongbookQueryUseCase(io, new unnamed.CifraListSourceImpl(app.cifraDatabase()))), new unnamed.RenameListUseCase(io)));
        // Lists: the Lists tab and the new list dialog.
        m.put(com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel(
                new unnamed.ShowAskForLoginDialogUseCase(new unnamed.ListSongRepository(app.cifraDatabase().getHistoryDao(), app.cifraDatabase().getSyncLogDao())),
                new unnamed.GetUserIsProUseCase(io), app.listLimitStateUseCase(), new unnamed.LimitConstantsWorker(io, app.limitConstants()),
                new unnamed.GetUserCcidFlowUseCase(), new unnamed.HasUnsyncListUseCase(io), new unnamed.SaveSongListUseCase(io), new unnamed.DeleteListUseCase(io)));
        m.put(com.fennenex.cifraclub.ui.list.detail.ListDetailViewModel.class, () -> new com.fennenex.cifraclub.ui.list.detail.ListDetailViewModel(
                app.listLimitsRepository(), new unnamed.ListLimitChecker(io, app.listLimitsRepository(), app.subscriptionManager()),
                unnamed.DatabaseModule.INSTANCE.provideCifraCountSource(app.cifraDatabase()), app.subscriptionManager(),
                new unnamed.SortOptionStorage(unnamed.PreferencesHelper.INSTANCE.getDefaultPrefs(app.application())), new unnamed.SaveSongListUseCase(io)));
        m.put(com.fennenex.cifraclub.presentation.dialog.NewListViewModel.class, () -> new com.fennenex.cifraclub.presentation.dialog.NewListViewModel(
                new unnamed.IsListNameValidUseCase(io, new unnamed.SongbookQueryUseCase(io, new unnamed.CifraListSourceImpl(app.cifraDatabase()))), new unnamed.CreateListUseCase(io),
                new unnamed.DownloadAndSaveCifraIntoListUseCase(io, new unnamed.FetchPageUseCase(io, new unnamed.CifraRepository()),
                        new unnamed.SaveCifraIntoListUseCase(io, new unnamed.ListLimitChecker(io, app.listLimitsRepository(), app.subscriptionManager())),
                        new unnamed.ArtistInstrumentUrlUseCase(io, new unnamed.GetUrlInstrumentUseCase(io))),
                new unnamed.GetListsLimitStateUseCase(io, new unnamed.GetUserIsProUseCase(io), app.listLimitStateUseCase()), app.subscriptionManager()));
        // Lists: adding songs to a list from a search.
        m.put(com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddViewModel(
                new unnamed.GetCountByIdListUseCase(io, app.cifraDatabase().getSyncLogDao()), new unnamed.GetListSongsLimitUseCase(io, app.limitConstants()),
                app.listLimitStateUseCase(), new unnamed.EntityUploadUseCase(io), new unnamed.ClearHistoryUseCase(io), new unnamed.GetUserIsProUseCase(io),
                new unnamed.GetHistoryUseCase(io), new unnamed.ActionBarListener(app.application(), new unnamed.TrialPeriodChecker(), app.subscriptionManager())));
        m.put(com.fennenex.cifraclub.presentation.screens.addtolist.components.SearchSongViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.addtolist.components.SearchSongViewModel(app.remoteConfig()));
        m.put(com.fennenex.cifraclub.presentation.screens.genres.GenresViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.genres.GenresViewModel(
                new unnamed.FetchGenresUseCase(new unnamed.GenresRepositoryImpl(app.chordsAppRetrofit().create(unnamed.GenresApi.class)), io),
                new unnamed.GetUserIsProUseCase(io)));
        m.put(com.fennenex.cifraclub.home.ui.topCifras.TopCifrasViewModel.class, () -> new com.fennenex.cifraclub.home.ui.topCifras.TopCifrasViewModel(
                new unnamed.GetBannerKeywordsUseCase(io), app.genreService(), app.prefsRepository()));
        m.put(com.fennenex.cifraclub.home.ui.topArtists.TopArtistsViewModel.class, () -> new com.fennenex.cifraclub.home.ui.topArtists.TopArtistsViewModel(
                new unnamed.GetBannerKeywordsUseCase(io), app.genreService(), app.prefsRepository()));
        m.put(com.fennenex.cifraclub.home.ui.components.genreBar.SelectMoreGenreViewModel.class, () -> new com.fennenex.cifraclub.home.ui.components.genreBar.SelectMoreGenreViewModel(
                new unnamed.GetBannerKeywordsUseCase(io), new unnamed.GenresRepositoryImpl(app.chordsAppRetrofit().create(unnamed.GenresApi.class))));
        m.put(com.fennenex.cifraclub.learn.ui.LearnViewModel.class, () -> new com.fennenex.cifraclub.learn.ui.LearnViewModel(
                new unnamed.LearnRepositoryImpl(app.chordsAppRetrofit().create(unnamed.LearnDataSource.class))));
        // Home and search tabs.
        m.put(com.fennenex.cifraclub.home.ui.mainHome.HomeViewModel.class, () -> new com.fennenex.cifraclub.home.ui.mainHome.HomeViewModel(
                app.genreService(), app.prefsRepository(),
                new com.fennenex.cifraclub.home.domain.RegisterPromotionalEmailUseCase(io, app.chordsAppRetrofit().create(com.fennenex.cifraclub.home.domain.PromotionalEmailApi.class)),
                app.blackFridayHeaderVisibility(), app.blackFridayPhaseUseCase(), new unnamed.AppPreferences(app.application())));
        m.put(com.fennenex.cifraclub.fragments.SearchViewModel.class, () -> new com.fennenex.cifraclub.fragments.SearchViewModel(
                new unnamed.GetBannerKeywordsUseCase(io), new unnamed.GetAcrDataUseCase(io, app.remoteConfig()),
                new unnamed.PreferencesRepository(app.preferencesUseCase(), new unnamed.PreferencesSaver(app.preferencesUseCase(), io))));
        m.put(com.fennenex.cifraclub.activities.LaunchViewModel.class, () -> new com.fennenex.cifraclub.activities.LaunchViewModel(app.interstitialPrefs()));
        m.put(com.fennenex.cifraclub.activities.NavigationViewModel.class, () -> new com.fennenex.cifraclub.activities.NavigationViewModel(
                new unnamed.SubscriptionPromptCondition(app.appSharedPreferences(), app.subscriptionManager()), app.appSharedPreferences()));
        m.put(com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingViewModel(
                app.subscriptionManager(), new unnamed.PreferencesSaver(app.preferencesUseCase(), io)));
        // Artist: the artist page (info, songs, albums, fan toggle) and an album's tracks.
        m.put(com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel(
                app.subscriptionManager(), new unnamed.ArtistRepositoryImpl(app.artistDataSource()), new unnamed.ArtistUseCases(app.artistFavoriteApi(), io)));
        m.put(com.fennenex.cifraclub.presentation.screens.album.AlbumViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.album.AlbumViewModel(
                new unnamed.GetAlbumDetailUseCase(io, new unnamed.AlbumRepositoryImpl(app.artistDataSource())), new unnamed.GetUserIsProUseCase(io), handle));
        kotlinx.coroutines.CoroutineDispatcher cpu = kotlinx.coroutines.Dispatchers.getDefault();
        m.put(com.fennenex.cifraclub.presentation.screens.artistsongs.ui.ArtistSongsViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.artistsongs.ui.ArtistSongsViewModel(
                new unnamed.SongListUseCases(new unnamed.GetAlphabeticalSongsUseCase(new unnamed.ArtistSongGrouper(), cpu), new unnamed.FilterListUseCase<>(cpu),
                        new unnamed.FilterListUseCase<>(cpu), new unnamed.MapArtistSongsToSongsIndexed(cpu)), handle, app.subscriptionManager()));
        m.put(com.fennenex.cifraclub.presentation.screens.artistalbums.ArtistMoreAlbumsViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.artistalbums.ArtistMoreAlbumsViewModel(
                handle, new unnamed.GetUserIsProUseCase(io)));
        m.put(com.fennenex.cifraclub.presentation.bottomsheet.song.SongOverflowViewModel.class, () -> new com.fennenex.cifraclub.presentation.bottomsheet.song.SongOverflowViewModel(
                new unnamed.CcidChecker(unnamed.CcidDataSourceProvider.INSTANCE.provideUserCcidRepository(unnamed.CcidDataSourceProvider.INSTANCE.provideUserCcidDataSource())),
                new unnamed.ShowAskForLoginDialogUseCase(new unnamed.ListSongRepository(app.cifraDatabase().getHistoryDao(), app.cifraDatabase().getSyncLogDao()))));
        m.put(com.fennenex.cifraclub.presentation.bottomsheet.album.AlbumOverflowViewModel.class, com.fennenex.cifraclub.presentation.bottomsheet.album.AlbumOverflowViewModel::new);
        m.put(com.fennenex.cifraclub.presentation.bottomsheet.song.SaveSongToListViewModel.class, () -> new com.fennenex.cifraclub.presentation.bottomsheet.song.SaveSongToListViewModel(
                new unnamed.SongbookQueryUseCase(io, new unnamed.CifraListSourceImpl(app.cifraDatabase())),
                new unnamed.DownloadAndSaveCifraIntoListUseCase(io, new unnamed.FetchPageUseCase(io, new unnamed.CifraRepository()),
                        new unnamed.SaveCifraIntoListUseCase(io, new unnamed.ListLimitChecker(io, app.listLimitsRepository(), app.subscriptionManager())),
                        new unnamed.ArtistInstrumentUrlUseCase(io, new unnamed.GetUrlInstrumentUseCase(io))),
                new unnamed.GetListsLimitStateUseCase(io, new unnamed.GetUserIsProUseCase(io), app.listLimitStateUseCase()),
                new unnamed.ListLimitChecker(io, app.listLimitsRepository(), app.subscriptionManager()), app.subscriptionManager()));
        contribViewModels(m, app, handle, io);
        m.put(com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsViewModel.class, () -> new com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsViewModel(
                new unnamed.LocalSongsLoader(app.application())));
        m.put(com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel.class, () -> app.listenToYoutubeViewModel(io));
        return m;
    }

    private static void contribViewModels(Map<Class<?>, Provider<ViewModel>> m, DaggerAppComponent app, SavedStateHandle handle,
            kotlinx.coroutines.CoroutineDispatcher io) {
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.initial.ContribViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.initial.ContribViewModel(
                new unnamed.ContribTextUseCase(io, app.contribRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.artist.ContribArtistViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.artist.ContribArtistViewModel(
                new unnamed.ArtistSearchUseCase(io, app.contribSearchRepository()), new unnamed.SearchArtistsUseCase(io, app.contribSearchRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.song.ContribSongViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.song.ContribSongViewModel(
                new unnamed.SearchUseCase(io, app.contribSearchRepository()), new unnamed.ValidateSongUseCase(io, app.contribSearchRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.validation.ValidationViewModel.class, com.fennenex.cifraclub.presentation.screens.contrib.validation.ValidationViewModel::new);
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.sendcifra.SendCifraViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.sendcifra.SendCifraViewModel(
                new unnamed.ContribFetchUseCase(io, app.contribRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribViewModel(
                handle, new unnamed.ContribFetchUseCase(io, app.contribRepository()), new unnamed.ContribRequestUseCase(io, app.contribRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.comment.CommentViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.comment.CommentViewModel(
                new unnamed.ContributionUseCase(io, app.contribRepository()), handle));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.load.LoadingViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.load.LoadingViewModel(
                new unnamed.GetContribByIdUseCase(io, app.contribRepository())));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.versions.NewVersionViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.versions.NewVersionViewModel(handle));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.search.SearchViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.search.SearchViewModel(
                handle, new unnamed.GetVersionUseCase(io, new unnamed.VersionRepositoryImpl(app.chordsAppRetrofit().create(unnamed.CifraService.class)))));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionDetailViewModel.class, () -> new com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionDetailViewModel(
                new unnamed.ContribVersionUseCase(io, new unnamed.VersionRepositoryImpl(app.chordsAppRetrofit().create(unnamed.CifraService.class))), handle));
        m.put(com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionViewModel.class, com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionViewModel::new);
        m.put(com.fennenex.cifraclub.cifraFragment.CifraViewModel.class, () -> new com.fennenex.cifraclub.cifraFragment.CifraViewModel(unnamed.AnalyticsTracker.INSTANCE,
                new unnamed.ActionBarListener(app.application(), new unnamed.TrialPeriodChecker(), app.subscriptionManager()), app.listLimitsRepository(),
                new unnamed.ShowAskForLoginDialogUseCase(new unnamed.ListSongRepository(app.cifraDatabase().getHistoryDao(), app.cifraDatabase().getSyncLogDao())),
                app.subscriptionManager(), new unnamed.GetBannerKeywordsUseCase(io), new unnamed.GetFavoriteUseCase(), new unnamed.NewFeatureEnableUseCase(),
                new unnamed.TopBannerPositionUseCase(io, app.remoteConfig())));
        m.put(com.fennenex.cifraclub.feature.listslimit.components.LimitReachedViewModel.class, () -> new com.fennenex.cifraclub.feature.listslimit.components.LimitReachedViewModel(
                app.listLimitsRepository(), unnamed.LimitAdsProvider.INSTANCE.createLimitReachedShower(), unnamed.LimitAdsProvider.INSTANCE.createLimitLogger(),
                unnamed.PlanLimitsFactory.INSTANCE.getSubscriptionDays()));
        m.put(com.fennenex.cifraclub.feature.listslimit.components.LimitWarningViewModel.class, () -> new com.fennenex.cifraclub.feature.listslimit.components.LimitWarningViewModel(
                app.listLimitsRepository(), unnamed.PlanLimitsFactory.INSTANCE.getSubscriptionDays()));
        m.put(com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedViewModel.class, () -> new com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedViewModel(
                app.listLimitsRepository(), unnamed.PlanLimitsFactory.INSTANCE.getSubscriptionDays()));
    }

    private Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> c : viewModels(this, null).keySet()) keys.put(c, true);
        return keys;
    }

    // ---- Hilt runtime entry points ----

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.holder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedC();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceC(service);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** Lives as long as an activity's view models (survives rotation). */
    final class RetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(activity);
                }
            };
        }
    }

    /** One per activity: injects the activities and hands out the fragment, view and view-model factories. */
    public final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            unnamed.BaseActivityInjector, unnamed.LaunchActivityInjector, unnamed.ListSharedActivityInjector,
            unnamed.ContribInjector, unnamed.Hilt_OnboardingActivity_GeneratedInjector, unnamed.ActivityCallback,
            unnamed.NavigationActivityInjector, unnamed.ArtistInjector, unnamed.GenresInjector, unnamed.SearchActivityInjector,
            unnamed.TopArtistsInjector, unnamed.TopCifrasInjector, unnamed.ListSearchSongsToAddInjector {
        final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        public DaggerAppComponent app() {
            return DaggerAppComponent.this;
        }

        @Override
        public void inject(com.fennenex.cifraclub.activities.BaseActivity target) {
            target.setMaxInterstitialPerSectionUseCase(app().maxInterstitialPerSectionUseCase());
            target.setSubscriptionManager(app().subscriptionManager());
            target.setInterstitialManager(app().interstitialManager());
        }

        @Override
        public void inject(com.fennenex.cifraclub.activities.LaunchActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
            target.setRemoteConfig(app().remoteConfig());
            target.setPreferencesUseCase(app().preferencesUseCase());
            target.setCifraClubAds(app().adsConsentManager());
        }

        @Override
        public void inject(com.fennenex.cifraclub.activities.ListSharedActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
            target.setRemoteConfig(app().remoteConfig());
        }

        @Override
        public void injectListSearchSongsToAddActivity(com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public void onActivityReady(com.fennenex.cifraclub.activities.CifraActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public void inject(com.fennenex.cifraclub.activities.NavigationActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public void injectArtistActivity(com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
            target.colorHelper = new unnamed.ColorHelper();
            target.formatterHelper = new unnamed.NumberFormatter();
            target.getInstrumentUrlFromArtistFilterUseCase = new unnamed.ArtistInstrumentUrlUseCase(kotlinx.coroutines.Dispatchers.getIO(),
                    new unnamed.GetUrlInstrumentUseCase(kotlinx.coroutines.Dispatchers.getIO()));
        }

        @Override
        public void injectGenresActivity(com.fennenex.cifraclub.presentation.screens.genres.GenresActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public void injectTopArtistsActivity(com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
            target.topArtistsAdapter = new unnamed.TopArtistsAdapter(target, new unnamed.ImageSelector(target));
            target.genreFilterBar = new com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder(target, app().prefsRepository());
        }

        @Override
        public void injectTopCifrasActivity(com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
            target.topCifrasAdapter = new unnamed.TopCifrasAdapter(target, new unnamed.ImageSelector(target));
            target.genreFilterBar = new com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder(target, app().prefsRepository());
        }

        @Override
        public void inject(com.fennenex.cifraclub.activities.SearchActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public void injectContribActivity(com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity target) {
        }

        @Override
        public void injectOnboardingActivity(com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity target) {
            inject((com.fennenex.cifraclub.activities.BaseActivity) target);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                private SavedStateHandle handle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.handle = handle;
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelC(handle);
                }
            };
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder() {
                private View view;

                @Override
                public ViewComponentBuilder view(View view) {
                    this.view = view;
                    return this;
                }

                @Override
                public ViewComponent build() {
                    return new ViewC(view);
                }
            };
        }
    }

    /** One per fragment. */
    public final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            unnamed.HomeFragmentInjector, unnamed.SearchFragmentInjector, unnamed.WatchAdDialogComponent, unnamed.ComponentBuilder,
            unnamed.BaseCifraFragment.Injector, unnamed.BaseToastFragment.Injector {
        final ActivityC activityC;
        final Fragment fragment;

        FragmentC(ActivityC activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        public DaggerAppComponent app() {
            return DaggerAppComponent.this;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(unnamed.HomeFragment target) {
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            target.genreFilterBar = new com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder(activity, app().prefsRepository());
            target.homeAdapter = new unnamed.HomeAdapter(activity, new unnamed.ImageSelector(activity), new unnamed.DateHelper(),
                    new unnamed.ColorHelper(), new unnamed.GetBannerKeywordsUseCase(Dispatchers.getIO()));
        }

        @Override
        public void inject(unnamed.SearchFragment target) {
            target.subscriptionManager = app().subscriptionManager();
        }

        @Override
        public void inject(com.fennenex.cifraclub.cifraFragment.CifraFragment target) {
            target.interstitialManager = app().interstitialManager();
            target.rewardedManager = app().rewardedManager();
            target.subscriptionManager = app().subscriptionManager();
        }

        @Override
        public void inject(unnamed.BaseToastFragment target) {
            if (target instanceof unnamed.LimitWarningToast) {
                ((unnamed.LimitWarningToast) target).eventsListener = unnamed.LimitAdsProvider.INSTANCE.createLimitWarningShower();
                ((unnamed.LimitWarningToast) target).logEventsListener = unnamed.LimitAdsProvider.INSTANCE.createLimitLogger();
            } else if (target instanceof com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast) {
                ((com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast) target).eventsListener = unnamed.LimitAdsProvider.INSTANCE.createInstantLimitShower();
                ((com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast) target).logEventsListener = unnamed.LimitAdsProvider.INSTANCE.createLimitLogger();
            }
        }

        @Override
        public void inject(unnamed.WatchAdDialog target) {
            target.subscriptionManager = app().subscriptionManager();
        }

        @Override
        public void injectListenToLocalSongsFragment(unnamed.ListenToLocalSongsFragment target) {
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilder() {
                private View view;

                @Override
                public ViewWithFragmentComponentBuilder view(View view) {
                    this.view = view;
                    return this;
                }

                @Override
                public ViewWithFragmentComponent build() {
                    return new ViewC(view);
                }
            };
        }
    }

    /** One per injected view. */
    public final class ViewC implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent,
            unnamed.HomeHeaderViewInjector, unnamed.BannerViewInjector, unnamed.ActionBarConfigurer {
        final View view;

        ViewC(View view) {
            this.view = view;
        }

        @Override
        public void injectHomeHeaderView(com.fennenex.cifraclub.home.ui.components.header.HomeHeaderView target) {
            target.subscriptionManager = app().subscriptionManager();
            target.blackFridayLogoEnableUseCase = new unnamed.BlackFridayLogoEnableUseCase(Dispatchers.getIO(), app().blackFridayPhaseUseCase());
            target.blackFridayHeaderVisibilityUseCase = app().blackFridayHeaderVisibility();
        }

        public DaggerAppComponent app() {
            return DaggerAppComponent.this;
        }

        @Override
        public void configure(com.fennenex.cifraclub.cifraFragment.component.CifraActionBar target) {
            unnamed.CifraActionBarBinder.bind(target, new unnamed.ActionBarListener(app().application, new unnamed.TrialPeriodChecker(), app().subscriptionManager()));
        }

        /** A banner: the app's mediator, its own network banner and the mediator network's analytics. */
        @Override
        public void inject(com.fennenex.cifraclubads.presentation.BannerView target) {
            unnamed.BannerViewBinder.setListener(target, app().adMediator());
            unnamed.BannerViewBinder.setModel(target, new unnamed.AdConfig2());
            unnamed.BannerViewBinder.setAdTracker(target, new unnamed.BannerAdListener(app().adMediator().mediator()));
            unnamed.BannerViewBinder.setImageLoader(target, new unnamed.FallbackBannerConstructor() { });
        }
    }

    /** One per service. */
    public final class ServiceC implements ServiceComponent, GeneratedComponent,
            unnamed.SyncListService_GeneratedInjector {
        final Service service;

        ServiceC(Service service) {
            this.service = service;
        }

        public DaggerAppComponent app() {
            return DaggerAppComponent.this;
        }

        @Override
        public void injectSyncListService(com.fennenex.cifraclub.services.SyncListService target) {
            kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.getIO();
            unnamed.SongbookApi api = app().chordsAppRetrofit().create(unnamed.SongbookApi.class);
            target.sendSongbookOperationsUseCase = new unnamed.SendSongbookOperationsUseCase(api);
            target.getUserCcidUseCase = new unnamed.UserCcidUseCase(unnamed.CcidDataSourceProvider.INSTANCE.provideUserCcidRepository(
                    unnamed.CcidDataSourceProvider.INSTANCE.provideUserCcidDataSource()), io);
            target.createSongbookSyncIdUseCase = new unnamed.CreateSongbookSyncIdUseCase();
            target.convertSyncListToSongbookOperationUseCase = new unnamed.ConvertSyncListToSongbookOperationUseCase(io, new unnamed.SongIdListFetcher(io));
            target.getAllRemoteSongbooksUseCase = new unnamed.GetAllRemoteSongbooksUseCase(api);
        }
    }

    /** One per @HiltViewModel instance: hands HiltViewModelFactory the providers of viewModels(). */
    final class ViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final SavedStateHandle handle;

        ViewModelC(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels(DaggerAppComponent.this, handle);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
