package com.nornera.android.core.util;

/**
 * Checks of the SDK's inputs.
 */
public final class Validator {
    private Validator() {}

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
