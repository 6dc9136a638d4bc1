/*
 * Callback interface that applies settings to a given CifraActionBar.
 */
package unnamed;

import com.fennenex.cifraclub.cifraFragment.component.CifraActionBar;

public interface ActionBarConfigurer {
    void configure(CifraActionBar cifraActionBar);
}
