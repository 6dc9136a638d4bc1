/*
 * Static helper that wraps SongData into a SongDataState through SongDataState.of.
 */
package unnamed;

public abstract class StateFlowFactory {

    public static SongDataState create(SongData songData) {
        return SongDataState.of(songData);
    }
}
