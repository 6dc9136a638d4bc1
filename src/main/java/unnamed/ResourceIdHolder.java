/*
 * Holds one int resource id constant, inlined at compile time wherever it is used.
 */
package unnamed;

public final class ResourceIdHolder {
    public static final int resId = 2131166050;
}
