package com.alvotia.internal;

public final class IntArrayUtils {
    public static final int[] DEFAULT_VALUES = {1, 2, 3, 4, 5, 6};

    public static int[] copyOf(int size) {
        int[] values = new int[size];
        System.arraycopy(DEFAULT_VALUES, 0, values, 0, size);
        return values;
    }

    public static int requireNonZeroDecrement(int number) {
        if (number == 0) {
            throw null;
        }
        return number - 1;
    }
}
