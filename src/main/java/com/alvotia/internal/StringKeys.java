package com.alvotia.internal;

public final class StringKeys {

    public static final String firstKey = PayloadCipher.decryptToString(new byte[] {});

    public static final String secondKey = PayloadCipher.decryptToString(new byte[] {});

    public static final String thirdKey = PayloadCipher.decryptToString(new byte[] {});

    public static final String fourthKey = PayloadCipher.decryptToString(new byte[] {});
}
