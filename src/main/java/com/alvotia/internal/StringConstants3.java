package com.alvotia.internal;

public final class StringConstants3 {
    public static final String constantOne;
    public static final String constantTwo;
    public static final String constantThree;
    public static final String constantFour;

    static {
        constantOne = PayloadCipher.decryptToString(new byte[]{});
        constantTwo = PayloadCipher.decryptToString(new byte[]{});
        constantThree = PayloadCipher.decryptToString(new byte[]{});
        constantFour = PayloadCipher.decryptToString(new byte[]{});
    }
}
