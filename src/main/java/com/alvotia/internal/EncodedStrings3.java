package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStrings3 {
    public static final String valueOne;

    public static final String valueTwo;

    static {
        byte[] iv = {};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv0 = ArraysKt.copyOfRange(iv, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(iv, 16, 32);
        byte[] decrypted = new AesDecryptor(secret.bytes, iv0, null).decrypt(payload);
        secret.clear();
        valueOne = StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
        byte[] iv2 = {};
        ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv1 = ArraysKt.copyOfRange(iv2, 0, 16);
        byte[] payload2 = ArraysKt.copyOfRange(iv2, 16, 32);
        byte[] decrypted2 = new AesDecryptor(secret2.bytes, iv1, null).decrypt(payload2);
        secret2.clear();
        valueTwo = StringsKt.trim(new String(decrypted2, Charsets.UTF_8)).toString();
    }
}
