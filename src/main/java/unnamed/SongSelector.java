package unnamed;

/** The item picked on the listen screen (a device song, a video or a track) for the screen that opened it. */
public final class SongSelector {
    private static Object selected;

    private SongSelector() {}

    public static void select(Object item) {
        selected = item;
    }

    public static Object getSelected() {
        return selected;
    }
}
