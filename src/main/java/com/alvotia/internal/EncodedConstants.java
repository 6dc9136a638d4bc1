package com.alvotia.internal;

public final class EncodedConstants {
    public static final String valueOne = PayloadCipher.decryptToString(new byte[]{});
    public static final String valueTwo = PayloadCipher.decryptToString(new byte[]{});
    public static final String valueThree = PayloadCipher.decryptToString(new byte[]{});
}
