/*
 * Declares one inject method that takes a ListSharedActivity.
 */
package unnamed;

import com.fennenex.cifraclub.activities.ListSharedActivity;

public interface ListSharedActivityInjector {
    void inject(ListSharedActivity activity);
}
