/*
 * Adds two ints and scales the sum, e.g. (2 + 3) * 4 = 20; int overflow wraps silently.
 */
package com.alvotia.internal;

public final class MathUtils {
    public static int multiplySum(int a, int b, int multiplier) {
        return (a + b) * multiplier;
    }
}
