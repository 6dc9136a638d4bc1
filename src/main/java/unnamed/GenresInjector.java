package unnamed;

import com.fennenex.cifraclub.presentation.screens.genres.GenresActivity;

public interface GenresInjector {
    void injectGenresActivity(GenresActivity activity);
}
