package com.nornera.android.core.util;

/**
 * Checks of the SDK's inputs.
 */
public final class Validator {
    private Validator() {}

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The SDK runs from the app's lowest Android version on. */
    public static boolean isValidSDKVersion() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAboveOrEqualsAndroid26() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }
}
