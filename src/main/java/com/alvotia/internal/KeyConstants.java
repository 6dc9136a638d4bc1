package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class KeyConstants {

    public static final String firstKey;

    public static final String secondKey;

    static {
        // first 16 bytes feed the decryptor setup, the next 16 are decrypted
        byte[] firstKeyData = {};
        SecretKeyBytes firstKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] firstKeyIv = ArraysKt.copyOfRange(firstKeyData, 0, 16);
        byte[] firstKeyEncrypted = ArraysKt.copyOfRange(firstKeyData, 16, 32);
        byte[] firstKeyDecrypted = new AesDecryptor(firstKeyMaterial.bytes, firstKeyIv, null).decrypt(firstKeyEncrypted);
        firstKeyMaterial.release();
        Charset charset = Charsets.UTF_8;
        firstKey = StringsKt.trim(new String(firstKeyDecrypted, charset)).toString();

        byte[] secondKeyData = {};
        SecretKeyBytes secondKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] secondKeyIv = ArraysKt.copyOfRange(secondKeyData, 0, 16);
        byte[] secondKeyEncrypted = ArraysKt.copyOfRange(secondKeyData, 16, 32);
        byte[] secondKeyDecrypted = new AesDecryptor(secondKeyMaterial.bytes, secondKeyIv, null).decrypt(secondKeyEncrypted);
        secondKeyMaterial.release();
        secondKey = StringsKt.trim(new String(secondKeyDecrypted, charset)).toString();
    }
}
