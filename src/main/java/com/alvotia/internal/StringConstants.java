package com.alvotia.internal;

public final class StringConstants {
    public static final String stringConstant1 = PayloadCipher.decryptToString(new byte[]{});
    public static final String stringConstant2 = PayloadCipher.decryptToString(new byte[]{});
    public static final String stringConstant3 = PayloadCipher.decryptToString(new byte[]{});
}
