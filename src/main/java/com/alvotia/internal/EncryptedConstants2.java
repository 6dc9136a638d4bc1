package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;

public final class EncryptedConstants2 {
    public static final String decryptedValue = decryptValue();

    private static String decryptValue() {
        byte[] bytes = {};
        ByteSecret createSecondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        // Bytes 0..16 go to the decryptor's constructor, bytes 16..32 are decrypted
        byte[] headBytes = ByteArrays.copyOfRange(bytes, 0, 16);
        byte[] bodyBytes = ByteArrays.copyOfRange(bytes, 16, 32);
        byte[] decrypted = new AesDecryptor(createSecondSixteenByteTable.bytes, headBytes, null).decrypt(bodyBytes);
        createSecondSixteenByteTable.clear();
        return StringSearchUtils.trim(new String(decrypted, TextCharsets.DEFAULT_CHARSET)).toString();
    }
}
