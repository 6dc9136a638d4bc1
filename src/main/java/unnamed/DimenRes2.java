package unnamed;

import com.fennenex.cifraclub.R;

/** The search toolbar's and the filter chip's sizes, under the names they read them by. */
public final class DimenRes2 {
    public static final int searchToolbarHeight = R.dimen.search_toolbar_height;
    public static final int searchToolbarHorizontalMargin = R.dimen.search_toolbar_horizontal_margin;
    public static final int filterStrokeWidth = R.dimen.filter_stroke_width;
    public static final int filterCornerRadius = R.dimen.filter_corner_radius;
}
