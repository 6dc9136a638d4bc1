/*
 * Assigns the given LocalSongsLoader to the dialog view's localSongsRepository field.
 */
package unnamed;

public final class ConfigBinder {
  public static void bindConfig(ListenDialogView listenDialogView, LocalSongsLoader localSongsRepository) {
    listenDialogView.localSongsRepository = localSongsRepository;
  }

}
