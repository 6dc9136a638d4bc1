package com.alvotia.internal;

public final class ConfigKeys2 {
    public static final String keyOne;

    public static final String keyTwo;

    public static final String keyThree;

    public static final String keyFour;

    static {
        byte[] bytes = {};
        String s = PayloadCipher.decryptToString(bytes);
        keyOne = s;
        byte[] bytes2 = {};
        String s2 = PayloadCipher.decryptToString(bytes2);
        keyTwo = s2;
        byte[] bytes3 = {};
        String s3 = PayloadCipher.decryptToString(bytes3);
        keyThree = s3;
        byte[] bytes4 = {};
        String s4 = PayloadCipher.decryptToString(bytes4);
        keyFour = s4;
    }
}
