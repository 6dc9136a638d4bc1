package com.alvotia.internal;

public final class HeaderKeys {
    public static final String FIRST_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String SECOND_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String THIRD_KEY = PayloadCipher.decryptToString(new byte[] {});
}
