package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.ArrayUtils;
import unnamed.CharsetConstants;
import unnamed.StringSearchUtils;

public final class ConstantsDecoder {
    public static final String firstKey;
    public static final String secondKey;

    static {
        byte[] ciphertext = new byte[]{};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArrayUtils.copyOfRange(ciphertext, 0, 16);
        byte[] encrypted = ArrayUtils.copyOfRange(ciphertext, 16, 32);
        byte[] plaintext = new AesDecryptor(table.bytes, iv, null).decrypt(encrypted);
        table.clear();
        Charset charset = CharsetConstants.DEFAULT_CHARSET;
        firstKey = StringSearchUtils.trim(new String(plaintext, charset)).toString();

        byte[] ciphertext2 = new byte[]{};
        ByteSecret table2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArrayUtils.copyOfRange(ciphertext2, 0, 16);
        byte[] encrypted2 = ArrayUtils.copyOfRange(ciphertext2, 16, 32);
        byte[] plaintext2 = new AesDecryptor(table2.bytes, iv2, null).decrypt(encrypted2);
        table2.clear();
        secondKey = StringSearchUtils.trim(new String(plaintext2, charset)).toString();
    }
}
