package com.alvotia.internal;

import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;

public final class EncodedStrings3 {
    public static final String valueOne;

    public static final String valueTwo;

    static {
        byte[] iv = {};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv0 = pm.o(iv, 0, 16);
        byte[] payload = pm.o(iv, 16, 32);
        byte[] decrypted = new AesDecryptor(secret.bytes, iv0, null).decrypt(payload);
        secret.clear();
        valueOne = iy5.V0(new String(decrypted, ra0.b)).toString();
        byte[] iv2 = {};
        ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv1 = pm.o(iv2, 0, 16);
        byte[] payload2 = pm.o(iv2, 16, 32);
        byte[] decrypted2 = new AesDecryptor(secret2.bytes, iv1, null).decrypt(payload2);
        secret2.clear();
        valueTwo = iy5.V0(new String(decrypted2, ra0.b)).toString();
    }
}
