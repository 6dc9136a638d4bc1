package unnamed;

/** A track that a player can stream: its length in milliseconds and its address. */
public interface PlayableTrack {
    int getDuration();

    String getFullPath();
}
