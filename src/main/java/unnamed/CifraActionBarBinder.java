/*
 * Stores the given listener directly in the action bar's public listener field, with no checks and
 * no state of its own.
 */
package unnamed;

import com.fennenex.cifraclub.cifraFragment.component.CifraActionBar;

public final class CifraActionBarBinder {
    public static void bind(CifraActionBar cifraActionBar, ActionBarListener actionBarListener) {
        cifraActionBar.cifraPreferences = actionBarListener;
    }
}
