package com.alvotia.internal;

public final class KeyNames3 {
    public static final String keyOne;
    public static final String keyThree;
    public static final String keyFive;
    public static final String keyTwo;
    public static final String keyFour;

    static {
        byte[] encrypted1 = new byte[]{};
        keyOne = PayloadCipher.decryptToString(encrypted1);

        byte[] encrypted2 = new byte[]{};
        keyTwo = PayloadCipher.decryptToString(encrypted2);

        byte[] encrypted3 = new byte[]{};
        keyThree = PayloadCipher.decryptToString(encrypted3);

        byte[] encrypted4 = new byte[]{};
        keyFour = PayloadCipher.decryptToString(encrypted4);

        byte[] encrypted5 = new byte[]{};
        keyFive = PayloadCipher.decryptToString(encrypted5);
    }
}
