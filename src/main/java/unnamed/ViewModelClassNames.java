package unnamed;

/** Fully qualified view model class names. */
public final class ViewModelClassNames {

  /**
   * Returned as a plain string, so a rename or package move is not checked at compile time.
   */
  public static String contribSongViewModelName() {
    return "com.fennenex.cifraclub.presentation.screens.contrib.song.ContribSongViewModel";
  }
}
