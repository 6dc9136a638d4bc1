package unnamed;

import com.fennenex.cifraclub.R;

/** The scrollable toolbar's attributes, under the names the toolbar reads them by. */
public final class ToolbarAttrs {
    public static final int[] SCROLLABLE_TOOLBAR = R.styleable.ScrollableToolbar;
    public static final int MAGNET = R.styleable.ScrollableToolbar_magnet;
    public static final int MAGNET_THRESHOLD = R.styleable.ScrollableToolbar_magnetThreshold;
}
