package com.alvotia.internal;

import unnamed.ByteRanges;
import unnamed.CharsetHolder;
import unnamed.StringSearchUtils;

public final class EncryptedStrings
{
    public static final String firstSecret;
    public static final String secondSecret;

    static {
        byte[] encrypted = new byte[]{};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ByteRanges.copyRange(encrypted, 0, 16);
        byte[] input = ByteRanges.copyRange(encrypted, 16, 32);
        byte[] res = new AesDecryptor(table.bytes, iv, null).decrypt(input);
        table.clear();
        firstSecret = StringSearchUtils.trim(new String(res, CharsetHolder.charset)).toString();
        byte[] encrypted2 = new byte[]{};
        ByteSecret table2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ByteRanges.copyRange(encrypted2, 0, 16);
        byte[] input2 = ByteRanges.copyRange(encrypted2, 16, 32);
        byte[] res2 = new AesDecryptor(table2.bytes, iv2, null).decrypt(input2);
        table2.clear();
        secondSecret = StringSearchUtils.trim(new String(res2, CharsetHolder.charset)).toString();
    }
}
