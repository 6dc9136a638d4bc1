/*
 * Factory that builds a DependencyHolder from five providers. get pulls one value from each
 * provider in constructor order and passes them to newInstance, which calls the DependencyHolder
 * constructor. Each get call asks every provider again, so whether values are shared between
 * holders depends on what the providers return.
 */
package unnamed;

public final class DependencyHolderFactory implements SupplierFactory<DependencyHolder> {
    public final InstanceProvider<SongData> songDataProvider;
    /**
     * Has the same type as songDataProvider, so swapping the two arguments still compiles but
     * feeds the holder's two SongData slots in the wrong order.
     */
    public final InstanceProvider<SongData> secondSongDataProvider;
    public final InstanceProvider<ApiService> apiServiceProvider;
    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;
    public final InstanceProvider<UserSession> userSessionProvider;

    public DependencyHolderFactory(InstanceProvider<SongData> songDataProvider, InstanceProvider<SongData> secondSongDataProvider, InstanceProvider<ApiService> apiServiceProvider, InstanceProvider<AnalyticsTracker> analyticsTrackerProvider, InstanceProvider<UserSession> userSessionProvider) {
        this.songDataProvider = songDataProvider;
        this.secondSongDataProvider = secondSongDataProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Static convenience that only forwards its five providers to the constructor, in the same
     * order.
     */
    public static DependencyHolderFactory create(InstanceProvider<SongData> songDataProvider, InstanceProvider<SongData> secondSongDataProvider, InstanceProvider<ApiService> apiServiceProvider, InstanceProvider<AnalyticsTracker> analyticsTrackerProvider, InstanceProvider<UserSession> userSessionProvider) {
        return new DependencyHolderFactory(songDataProvider, secondSongDataProvider, apiServiceProvider, analyticsTrackerProvider, userSessionProvider);
    }

    /**
     * Builds a holder from ready values, without any providers, for callers that already hold the
     * dependencies.
     */
    public static DependencyHolder newInstance(SongData songData, SongData secondSongData, ApiService apiService, AnalyticsTracker analyticsTracker, UserSession userSession) {
        return new DependencyHolder(songData, secondSongData, apiService, analyticsTracker, userSession);
    }

    @Override
    public DependencyHolder get() {
        // Calls each provider's get in declaration order.
        return newInstance(this.songDataProvider.get(), this.secondSongDataProvider.get(), this.apiServiceProvider.get(), this.analyticsTrackerProvider.get(), this.userSessionProvider.get());
    }
}
