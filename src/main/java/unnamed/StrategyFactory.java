/*
 * Static factory that returns a new DefaultSongData or AlternativeSongData, each typed as
 * SongData.
 */
package unnamed;

public abstract class StrategyFactory {
    public static SongData createDefaultStrategy() {
        return new DefaultSongData();
    }

    public static SongData createAlternativeStrategy() {
        return new AlternativeSongData();
    }
}
