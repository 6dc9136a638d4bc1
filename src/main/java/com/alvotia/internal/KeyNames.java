package com.alvotia.internal;

public final class KeyNames {
    public static final String KEY_FIRST = PayloadCipher.decryptToString(new byte[0]);
    public static final String KEY_SECOND = PayloadCipher.decryptToString(new byte[0]);
    public static final String KEY_THIRD = PayloadCipher.decryptToString(new byte[0]);
}
