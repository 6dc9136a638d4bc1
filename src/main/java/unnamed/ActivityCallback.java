/*
 * Declares one callback method that receives a CifraActivity instance.
 */
package unnamed;

import com.fennenex.cifraclub.activities.CifraActivity;

public interface ActivityCallback {
    void onActivityReady(CifraActivity activity);
}
