package unnamed;

import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddActivity;

public interface ListSearchSongsToAddInjector {
    /**
     * Members-injection hook for ListSearchSongsToAddActivity; the activity component implements it.
     */
    void injectListSearchSongsToAddActivity(ListSearchSongsToAddActivity activity);
}
