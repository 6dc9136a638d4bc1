package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor17 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor17() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first 16 bytes go to AesDecryptor as its second argument; bytes 16 to 48 form a
        // 32-byte payload, two 16-byte blocks.
        byte[] encrypted = {
            -36, 3, -125, 10, 115, 8, -27, -106, -103, 93, 5, 59, -42, -91, -41, 123,
            -59, 73, 51, -105, 13, 46, 58, 99, -69, -66, -47, -104, 51, 1, -91, 77,
            10, -83, 26, -115, 9, -80, 65, -35, 24, 57, -14, 94, -45, -18, 96, -17
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt is done with table.bytes; every call builds a fresh table.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor17 INSTANCE = new ConstantDecryptor17();
}
