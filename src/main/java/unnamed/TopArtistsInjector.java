package unnamed;

import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity;

public interface TopArtistsInjector {
    void injectTopArtistsActivity(TopArtistsActivity activity);
}
