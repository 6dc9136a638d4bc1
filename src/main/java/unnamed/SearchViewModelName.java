/*
 * Returns one fixed, fully qualified view model class name as a string.
 */
package unnamed;

public final class SearchViewModelName {
    public static String getClassName() {
        return "com.fennenex.cifraclub.presentation.screens.contrib.search.SearchViewModel";
    }
}
