package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class ConstantsDecoder {
    public static final String firstKey;
    public static final String secondKey;

    static {
        byte[] ciphertext = new byte[]{};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ciphertext, 0, 16);
        byte[] encrypted = ArraysKt.copyOfRange(ciphertext, 16, 32);
        byte[] plaintext = new AesDecryptor(table.bytes, iv, null).decrypt(encrypted);
        table.clear();
        Charset charset = Charsets.UTF_8;
        firstKey = StringsKt.trim(new String(plaintext, charset)).toString();

        byte[] ciphertext2 = new byte[]{};
        ByteSecret table2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArraysKt.copyOfRange(ciphertext2, 0, 16);
        byte[] encrypted2 = ArraysKt.copyOfRange(ciphertext2, 16, 32);
        byte[] plaintext2 = new AesDecryptor(table2.bytes, iv2, null).decrypt(encrypted2);
        table2.clear();
        secondKey = StringsKt.trim(new String(plaintext2, charset)).toString();
    }
}
