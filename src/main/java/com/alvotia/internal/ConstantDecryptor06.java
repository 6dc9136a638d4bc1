package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor06 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor06() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 16 are passed as AesDecryptor's second argument; bytes 16 to 32 are the
        // payload, one 16-byte block.
        byte[] encrypted = {
            44, -3, -45, 92, -6, -6, -23, -93, -22, -32, -61, 61, 54, 27, -14, 37,
            91, -63, -56, 119, -45, -92, 0, 93, 46, -82, 113, -12, 89, 84, 62, 115
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArrayRanges.copyRange(encrypted, 0, 16);
        byte[] payload = ArrayRanges.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Cleared only after decrypt has finished with table.bytes; a fresh table is built per
        // call.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, TextEncodings.CHARSET)).toString();
    }

    public static final ConstantDecryptor06 INSTANCE = new ConstantDecryptor06();
}
