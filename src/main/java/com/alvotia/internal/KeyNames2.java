package com.alvotia.internal;

/** JSON keys of the profile request body. Hidden strings: loading this class fails with AesDecryptor.HiddenStringException. */
public final class KeyNames2 {
    public static final String KEY_TIMESTAMP = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_NAME = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_TAG = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_SOURCE = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_LOCALE = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_CARRIER = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_REGION = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_TIMEZONE = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_PLATFORM = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_BRAND = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_MODEL = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_VERSION = PayloadCipher.decryptToString(new byte[]{});
}
