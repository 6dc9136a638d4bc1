package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;

public final class ConstantsA {

    public static final String constantOne;

    public static final String constantTwo;

    static {
        byte[] encryptedOne = {};
        KeyMaterial keyOne = KeyTables.createSecondSixteenByteTable();
        byte[] ivOne = pm.o(encryptedOne, 0, 16);
        byte[] dataOne = pm.o(encryptedOne, 16, 32);
        byte[] decryptedOne = new StringCipher(keyOne.key, ivOne, null).decrypt(dataOne);
        keyOne.destroy();
        Charset defaultCharset = ra0.b;
        constantOne = iy5.V0(new String(decryptedOne, defaultCharset)).toString();

        byte[] encryptedTwo = {};
        KeyMaterial keyTwo = KeyTables.createSecondSixteenByteTable();
        byte[] ivTwo = pm.o(encryptedTwo, 0, 16);
        byte[] dataTwo = pm.o(encryptedTwo, 16, 32);
        byte[] decryptedTwo = new StringCipher(keyTwo.key, ivTwo, null).decrypt(dataTwo);
        keyTwo.destroy();
        constantTwo = iy5.V0(new String(decryptedTwo, defaultCharset)).toString();
    }
}
