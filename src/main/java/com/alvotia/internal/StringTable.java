package com.alvotia.internal;

public final class StringTable {
    public static final String keyOne = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String keyTwo = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String keyThree = PayloadCipher.decryptToString(
            new byte[] {}
    );
}
