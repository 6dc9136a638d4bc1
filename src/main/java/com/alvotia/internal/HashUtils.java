package com.alvotia.internal;

public final class HashUtils {

    public static int combineHash(long value, int seed, int factor) {
        // With value 5, seed 1 and factor 31 the result is (5 + 1) * 31 = 186. Overflow wraps
        // silently.
        return (Long.hashCode(value) + seed) * factor;
    }

}
