package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;

public final class KeyConstants {

    public static final String firstKey;

    public static final String secondKey;

    static {
        // first 16 bytes feed the decryptor setup, the next 16 are decrypted
        byte[] firstKeyData = {};
        SecretKeyBytes firstKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] firstKeyIv = pm.o(firstKeyData, 0, 16);
        byte[] firstKeyEncrypted = pm.o(firstKeyData, 16, 32);
        byte[] firstKeyDecrypted = new AesDecryptor(firstKeyMaterial.bytes, firstKeyIv, null).decrypt(firstKeyEncrypted);
        firstKeyMaterial.release();
        Charset charset = ra0.b;
        firstKey = iy5.V0(new String(firstKeyDecrypted, charset)).toString();

        byte[] secondKeyData = {};
        SecretKeyBytes secondKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] secondKeyIv = pm.o(secondKeyData, 0, 16);
        byte[] secondKeyEncrypted = pm.o(secondKeyData, 16, 32);
        byte[] secondKeyDecrypted = new AesDecryptor(secondKeyMaterial.bytes, secondKeyIv, null).decrypt(secondKeyEncrypted);
        secondKeyMaterial.release();
        secondKey = iy5.V0(new String(secondKeyDecrypted, charset)).toString();
    }
}
