package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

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
        key = ArraysKt.copyOfRange(constantData, 0, 16);
        iv = ArraysKt.copyOfRange(constantData, 16, 32);
        decrypted = new AesDecryptor(secret.bytes, key, null).decrypt(iv);
        secret.clear();

        primaryValue = StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();

        final byte[] secondaryData = {};

        secret = ByteTables.createSecondSixteenByteTable();
        key = ArraysKt.copyOfRange(secondaryData, 0, 16);
        iv = ArraysKt.copyOfRange(secondaryData, 16, 32);
        decrypted = new AesDecryptor(secret.bytes, key, null).decrypt(iv);
        secret.clear();

        secondaryValue = StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
