package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedConstants2 {
    public static final String decryptedValue = decryptValue();

    private static String decryptValue() {
        byte[] bytes = {};
        ByteSecret createSecondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        // Bytes 0..16 go to the decryptor's constructor, bytes 16..32 are decrypted
        byte[] headBytes = ArraysKt.copyOfRange(bytes, 0, 16);
        byte[] bodyBytes = ArraysKt.copyOfRange(bytes, 16, 32);
        byte[] decrypted = new AesDecryptor(createSecondSixteenByteTable.bytes, headBytes, null).decrypt(bodyBytes);
        createSecondSixteenByteTable.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
