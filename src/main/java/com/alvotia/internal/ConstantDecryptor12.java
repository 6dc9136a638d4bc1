package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor12 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor12() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 16 are passed as AesDecryptor's second argument; bytes 16 to 32 are the
        // payload, one 16-byte block.
        byte[] encrypted = {
            46, 59, -106, 36, 49, 95, 95, 93, 65, -104, -9, 126, -6, 100, -33, -46,
            97, -35, 104, 46, 7, -15, -4, 20, 43, -66, -115, 60, 24, 6, 69, 60
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt is done with table.bytes; a fresh table is built per call.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor12 INSTANCE = new ConstantDecryptor12();
}
