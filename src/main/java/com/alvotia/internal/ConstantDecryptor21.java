package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor21 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor21() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 16 are passed as AesDecryptor's second argument; bytes 16 to 32 are the
        // payload, one 16-byte block.
        byte[] encrypted = {
            -59, -66, 97, -56, -33, 26, -63, 13, -115, -20, 122, -102, 56, 40, 19, 103,
            -121, -61, -31, 27, 64, 13, -97, -34, 38, 49, -79, 117, -4, -7, -112, -9
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt has finished reading table.bytes; every call builds its own
        // table.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor21 INSTANCE = new ConstantDecryptor21();
}
