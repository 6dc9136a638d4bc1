package com.alvotia.internal;

/** JSON keys of the stored send window. Hidden strings: loading this class fails with AesDecryptor.HiddenStringException. */
public final class LongPairKeys {
    public static final String constantOne = PayloadCipher.decryptToString(new byte[]{});
    public static final String constantTwo = PayloadCipher.decryptToString(new byte[]{});
}
