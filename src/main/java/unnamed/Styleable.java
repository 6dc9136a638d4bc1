package unnamed;

import com.fennenex.cifraclub.R;

/** The search toolbar's attributes, under the names the toolbar reads them by. */
public final class Styleable {
    public static final int[] SearchToolbar = R.styleable.SearchToolbar;
    public static final int SearchToolbar_searchTextColor = R.styleable.SearchToolbar_searchTextColor;
    public static final int SearchToolbar_searchHintText = R.styleable.SearchToolbar_searchHintText;
    public static final int SearchToolbar_searchHintTextColor = R.styleable.SearchToolbar_searchHintTextColor;
    public static final int SearchToolbar_acrImage = R.styleable.SearchToolbar_acrImage;
    public static final int SearchToolbar_micImage = R.styleable.SearchToolbar_micImage;
    public static final int SearchToolbar_clearImage = R.styleable.SearchToolbar_clearImage;
}
