package com.alvotia.internal;

/** JSON keys of an upload batch's metadata. Hidden strings: loading this class fails with AesDecryptor.HiddenStringException. */
public final class EventMetadataKeys {
    public static final String NUMERIC_ID = PayloadCipher.decryptToString(new byte[]{});
    public static final String TEXT_ID = PayloadCipher.decryptToString(new byte[]{});
    public static final String VERSION_CODE = PayloadCipher.decryptToString(new byte[]{});
    public static final String TIMESTAMP = PayloadCipher.decryptToString(new byte[]{});
}
