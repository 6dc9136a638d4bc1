/*
 * Declares one inject method that takes a SearchActivity.
 */
package unnamed;

import com.fennenex.cifraclub.activities.SearchActivity;

public interface SearchActivityInjector {
    void inject(SearchActivity activity);
}
