/*
 * Holds four key strings, each produced once by PayloadCipher when the class is first initialized.
 */
package com.alvotia.internal;

public final class PayloadKeysAlt {
    public static final String KEY_FIRST;
    public static final String KEY_FOURTH;
    public static final String KEY_SECOND;
    public static final String KEY_THIRD;

    static {
        KEY_FIRST = PayloadCipher.decryptToString(new byte[]{});
        KEY_SECOND = PayloadCipher.decryptToString(new byte[]{});
        KEY_THIRD = PayloadCipher.decryptToString(new byte[]{});
        KEY_FOURTH = PayloadCipher.decryptToString(new byte[]{});
    }
}
