package com.alvotia.internal;

import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;

public final class CipherConstants2 {
    public static final String primaryValue;

    public static final String secondaryValue;

    static {
        final byte[] constantData = {};

        byte[] key;
        byte[] iv;
        ByteSecret secret;
        byte[] decrypted;

        secret = ByteTables.createSecondSixteenByteTable();
        key = pm.o(constantData, 0, 16);
        iv = pm.o(constantData, 16, 32);
        decrypted = new AesDecryptor(secret.bytes, key, null).decrypt(iv);
        secret.clear();

        primaryValue = iy5.V0(new String(decrypted, ra0.b)).toString();

        final byte[] secondaryData = {};

        secret = ByteTables.createSecondSixteenByteTable();
        key = pm.o(secondaryData, 0, 16);
        iv = pm.o(secondaryData, 16, 32);
        decrypted = new AesDecryptor(secret.bytes, key, null).decrypt(iv);
        secret.clear();

        secondaryValue = iy5.V0(new String(decrypted, ra0.b)).toString();
    }
}
