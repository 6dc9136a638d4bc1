package unnamed;

import com.fennenex.cifraclub.R;

/** The search and scrollable toolbars' attributes, under the names the toolbar reads them by. */
public final class Styleable {
    public static final int[] SearchToolbar = R.styleable.SearchToolbar;
    public static final int SearchToolbar_searchTextColor = R.styleable.SearchToolbar_searchTextColor;
    public static final int SearchToolbar_searchHintText = R.styleable.SearchToolbar_searchHintText;
    public static final int SearchToolbar_searchHintTextColor = R.styleable.SearchToolbar_searchHintTextColor;
    public static final int SearchToolbar_acrImage = R.styleable.SearchToolbar_acrImage;
    public static final int SearchToolbar_micImage = R.styleable.SearchToolbar_micImage;
    public static final int SearchToolbar_clearImage = R.styleable.SearchToolbar_clearImage;
    public static final int[] ScrollableToolbar_Layout = R.styleable.ScrollableToolbar_Layout;
    public static final int ScrollableToolbar_Layout_scrollFlags = R.styleable.ScrollableToolbar_Layout_scrollFlags;
    public static final int ScrollableToolbar_Layout_anchor = R.styleable.ScrollableToolbar_Layout_anchor;
    public static final int ScrollableToolbar_Layout_threshold = R.styleable.ScrollableToolbar_Layout_threshold;
    public static final int ScrollableToolbar_Layout_maxOffset = R.styleable.ScrollableToolbar_Layout_maxOffset;
    public static final int ScrollableToolbar_Layout_interpolator = R.styleable.ScrollableToolbar_Layout_interpolator;
    public static final int ScrollableToolbar_Layout_animator = R.styleable.ScrollableToolbar_Layout_animator;
    public static final int ScrollableToolbar_Layout_animatorClass = R.styleable.ScrollableToolbar_Layout_animatorClass;
}
