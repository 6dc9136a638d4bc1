package unnamed;

/**
 * Small arithmetic the generated hashCode and list code call: one step of a 31-based hash, and min.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int multiplySum(int value, int hash, int factor) {
        return hash * factor + value;
    }

    public static int multiplySum(long value, int hash, int factor) {
        return hash * factor + Long.hashCode(value);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }
}
