package unnamed;

import com.fennenex.cifraclub.R;

/** The search toolbar's sizes, under the names the toolbar reads them by. */
public final class DimenRes2 {
    public static final int searchToolbarHeight = R.dimen.search_toolbar_height;
    public static final int searchToolbarHorizontalMargin = R.dimen.search_toolbar_horizontal_margin;
}
