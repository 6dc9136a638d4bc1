package unnamed;

import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity;

/** Members-injection of ArtistActivity; the app graph (DaggerAppComponent) implements it. */
public interface ArtistInjector {
    void injectArtistActivity(ArtistActivity target);
}
