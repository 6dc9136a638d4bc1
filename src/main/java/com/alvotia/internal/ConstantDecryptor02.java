package com.alvotia.internal;

import unnamed.ArrayRanges;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class ConstantDecryptor02 extends LambdaBase implements VoidCallback {
    public ConstantDecryptor02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first 16 bytes go to AesDecryptor as its second argument; the other 16 (32 minus 16)
        // form a one-block payload.
        byte[] encrypted = {
            127, 18, -11, -25, 34, 110, -123, 104, -35, -127, -84, -25, 79, -15, 77, -45,
            -64, -65, 55, -26, 127, 53, -86, 108, 89, -115, -18, -4, -93, -81, -49, -119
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

    public static final ConstantDecryptor02 INSTANCE = new ConstantDecryptor02();
}
