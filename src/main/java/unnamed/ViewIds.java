package unnamed;

/**
 * Groups view id constants: four given as int literals, which are inlined at compile time, and
 * seven copied from the application's R.id fields.
 */
public final class ViewIds {
    public static final int resIdFirst = 2131361891;
    public static final int resIdFourth = 2131362653;
    public static final int resIdSecond = 2131362274;
    public static final int resIdThird = 2131362447;
    /**
     * These read the generated R.id values under the same names, so they take whatever ids the
     * resource build assigns.
     */
    public static final int titleText = com.fennenex.cifraclub.R.id.titleText;
    public static final int coverImage = com.fennenex.cifraclub.R.id.coverImage;
    public static final int avatarImage = com.fennenex.cifraclub.R.id.avatarImage;
    public static final int subtitleText = com.fennenex.cifraclub.R.id.subtitleText;
    public static final int contentLayout = com.fennenex.cifraclub.R.id.contentLayout;
    public static final int countText = com.fennenex.cifraclub.R.id.countText;
    public static final int footerLayout = com.fennenex.cifraclub.R.id.footerLayout;
}
