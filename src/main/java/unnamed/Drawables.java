package unnamed;

import com.fennenex.cifraclub.R;

/** The search toolbar's icons, under the names the toolbar reads them by. */
public final class Drawables {
    public static final int acrIcon = R.drawable.search_toolbar_acr;
    public static final int micIcon = R.drawable.search_toolbar_mic;
    public static final int clearIcon = R.drawable.search_toolbar_clear;
}
