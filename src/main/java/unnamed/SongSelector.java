package unnamed;

/**
 * The item picked on the listen screen (a device song, a video or a track), read by the screen that
 * opened it once the listen screen closes (the song screen reads it as PendingResult).
 */
public final class SongSelector {
    private static Object selected;

    private SongSelector() {}

    public static void select(Object item) {
        selected = item;
    }

    public static Object get() {
        return selected;
    }
}
