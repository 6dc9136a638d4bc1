/*
 * Builds SessionParams from five providers. Each get call resolves the two song providers, the
 * tuning provider and the settings provider, then passes those values, along with the title
 * provider itself, to newInstance. The title is handed over as a provider rather than a value, so
 * SessionParams receives it unresolved.
 */
package unnamed;

public final class SessionParamsFactory implements SupplierFactory<SessionParams> {
    public final Provider2<SongData> firstSongProvider;
    public final Provider2<SongData> secondSongProvider;
    public final Provider2<TuningInfo> tuningProvider;
    public final Provider2<SettingsData> settingsProvider;
    public final Provider2<String> titleProvider;

    public SessionParamsFactory(Provider2<SongData> firstSongProvider, Provider2<SongData> secondSongProvider, Provider2<TuningInfo> tuningProvider, Provider2<SettingsData> settingsProvider, Provider2<String> titleProvider) {
        this.firstSongProvider = firstSongProvider;
        this.secondSongProvider = secondSongProvider;
        this.tuningProvider = tuningProvider;
        this.settingsProvider = settingsProvider;
        this.titleProvider = titleProvider;
    }

    public static SessionParamsFactory create(Provider2<SongData> firstSong, Provider2<SongData> secondSong, Provider2<TuningInfo> tuning, Provider2<SettingsData> settings, Provider2<String> title) {
        return new SessionParamsFactory(firstSong, secondSong, tuning, settings, title);
    }

    /**
     * tuning and settings arrive as Object and are cast here, so a value of any other type throws
     * ClassCastException.
     */
    public static SessionParams newInstance(SongData firstSong, SongData secondSong, Object tuning, Object settings, Provider2<String> title) {
        return new SessionParams(firstSong, secondSong, (TuningInfo) tuning, (SettingsData) settings, title);
    }

    /**
     * Each call asks the four providers again; whether the values are shared or new depends on
     * those providers.
     */
    @Override
    public SessionParams get() {
        return newInstance(firstSongProvider.get(), secondSongProvider.get(), tuningProvider.get(), settingsProvider.get(), titleProvider);
    }
}
