package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStrings
{
    public static final String firstSecret;
    public static final String secondSecret;

    static {
        byte[] encrypted = new byte[]{};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] input = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] res = new AesDecryptor(table.bytes, iv, null).decrypt(input);
        table.clear();
        firstSecret = StringsKt.trim(new String(res, Charsets.UTF_8)).toString();
        byte[] encrypted2 = new byte[]{};
        ByteSecret table2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArraysKt.copyOfRange(encrypted2, 0, 16);
        byte[] input2 = ArraysKt.copyOfRange(encrypted2, 16, 32);
        byte[] res2 = new AesDecryptor(table2.bytes, iv2, null).decrypt(input2);
        table2.clear();
        secondSecret = StringsKt.trim(new String(res2, Charsets.UTF_8)).toString();
    }
}
