package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor03 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor03() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 16 are passed as AesDecryptor's second argument; bytes 16 to 32 are the
        // payload, one 16-byte block.
        byte[] encrypted = {
            107, 40, 10, 49, -65, 39, -68, 3, 124, 36, 31, 3, 72, 84, 61, -95,
            85, -54, 85, -81, 23, -24, -55, 30, -54, -49, 105, 39, -49, -113, 112, -69
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt has finished with table.bytes; every call builds its own
        // table.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor03 INSTANCE = new ConstantDecryptor03();
}
