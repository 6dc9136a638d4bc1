package com.alvotia.internal;

public final class EncodedKeys2 {
    public static final String valueA = PayloadCipher.decryptToString(new byte[]{});
    public static final String valueB = PayloadCipher.decryptToString(new byte[]{});
    public static final String valueC = PayloadCipher.decryptToString(new byte[]{});
    public static final String valueD = PayloadCipher.decryptToString(new byte[]{});
}
