package com.alvotia.internal;

public final class StringConstants4 {
    public static final String first = PayloadCipher.decryptToString(
        new byte[]{}
    );
    public static final String second = PayloadCipher.decryptToString(
        new byte[]{}
    );
    public static final String third = PayloadCipher.decryptToString(
        new byte[]{}
    );
    public static final String fourth = PayloadCipher.decryptToString(
        new byte[]{}
    );
}
