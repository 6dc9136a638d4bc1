package unnamed;

/** The injector of the local songs page (its fragment component implements it). */
public interface ComponentBuilder {
    void injectListenToLocalSongsFragment(ListenToLocalSongsFragment target);
}
