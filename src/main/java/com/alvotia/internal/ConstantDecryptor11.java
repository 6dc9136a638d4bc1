package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor11 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor11() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first 16 bytes go to AesDecryptor as its second argument; the other 16 (32 minus 16)
        // form a one-block payload.
        byte[] encrypted = {
            37, -70, -111, 4, -84, -16, 60, 113, -93, -66, -71, 83, -103, -48, 68, -56,
            -82, 29, -10, -105, 39, 37, -113, -60, -101, -96, 61, -25, 107, 39, 30, -118
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt has finished with table.bytes; a new table is built on every
        // call.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor11 INSTANCE = new ConstantDecryptor11();
}
