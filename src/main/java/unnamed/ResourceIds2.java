/*
 * Two integer resource ids kept as constants, assigned in a static block.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int firstResId;
    public static final int secondResId;
    static {
        firstResId = 2131886681;
        secondResId = 2131886931;
    }
}
