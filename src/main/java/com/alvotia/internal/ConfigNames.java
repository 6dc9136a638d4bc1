package com.alvotia.internal;

public final class ConfigNames {
    public static final String KEY_ONE = PayloadCipher.decryptToString(new byte[] {});
    public static final String KEY_TWO = PayloadCipher.decryptToString(new byte[] {});
    public static final String KEY_THREE = PayloadCipher.decryptToString(new byte[] {});
    public static final String KEY_FOUR = PayloadCipher.decryptToString(new byte[] {});
}
