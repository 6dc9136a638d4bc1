/*
 * Setters that assign injected members straight onto a HomeFragment's fields: its genre filter bar
 * view holder and its home adapter.
 */
package unnamed;

import com.fennenex.cifraclub.home.ui.components.genreBar.GenreFilterBarViewHolder;

public final class GenreFilterInjector {
    public static void setGenreFilterBarViewHolder(HomeFragment homeFragment, GenreFilterBarViewHolder genreFilterBarViewHolder) {
        homeFragment.genreFilterBar = genreFilterBarViewHolder;
    }

    public static void injectAdapter(HomeFragment homeFragment, HomeAdapter homeAdapter) {
        homeFragment.homeAdapter = homeAdapter;
    }
}
