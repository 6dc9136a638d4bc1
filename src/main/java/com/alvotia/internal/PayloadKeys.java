package com.alvotia.internal;

public final class PayloadKeys {
    public static final String keyOne;
    public static final String keyTwo;
    public static final String keyThree;
    public static final String keyFour;

    static {
        keyOne = StringDecoder.decryptToString(new byte[]{});

        keyTwo = StringDecoder.decryptToString(new byte[]{});

        keyThree = StringDecoder.decryptToString(new byte[]{});

        keyFour = StringDecoder.decryptToString(new byte[]{});
    }

    public static final String KEY_FIRST = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_SECOND = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_THIRD = PayloadCipher.decryptToString(new byte[]{});
    public static final String KEY_FOURTH = PayloadCipher.decryptToString(new byte[]{});
}
