package unnamed;

/**
 * Generated view ids. Compare them by field; the literals are specific to the build.
 */
public final class ViewIds {
    public static final int resIdFirst = 2131361891;
    public static final int resIdFourth = 2131362653;
    public static final int resIdSecond = 2131362274;
    public static final int resIdThird = 2131362447;
}
