/*
 * Holds three key strings, each produced once at class initialisation by
 * PayloadCipher.decryptToString from a byte array.
 */
package com.alvotia.internal;

public final class EncodedKeys {

    public static final String KEY_PRIMARY = PayloadCipher.decryptToString(new byte[] {});

    public static final String KEY_SECONDARY = PayloadCipher.decryptToString(new byte[] {});

    public static final String KEY_TERTIARY = PayloadCipher.decryptToString(new byte[] {});

}
