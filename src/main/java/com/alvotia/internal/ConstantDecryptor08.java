package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor08 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor08() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first 16 bytes go to AesDecryptor as its second argument; the last 16 (32 minus 16)
        // are a one-block payload.
        byte[] encrypted = {
            100, -98, -17, 9, 13, 114, 79, -108, -20, -7, 5, -84, 19, 95, 89, -99,
            -47, 41, 1, 124, -30, 94, 103, 31, -7, -54, -106, 89, 126, 41, 56, 75
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt is done with table.bytes; every call builds a new table.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor08 INSTANCE = new ConstantDecryptor08();
}
