/*
 * Supplies the fully qualified ListenToYoutubeViewModel class name as a fixed string.
 */
package unnamed;

public final class ListenToYoutubeViewModelClassName {
    public static String getViewModelName() {
        return "com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel";
    }
}
