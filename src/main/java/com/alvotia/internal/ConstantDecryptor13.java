/*
 * Produces a fixed string by decrypting bytes 16–47 of an embedded 48-byte array with the 16
 * leading bytes as key, using AesDecryptor and a ByteTables table, then trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor13 extends Lambda implements Function0 {
    public ConstantDecryptor13() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            11, -22, 83, -32, 34, 13, -97, 95, -92, 22, -50, 117, -110, -98, 48, 52,
            35, -62, 51, 0, -81, -93, -115, 18, 14, -82, 120, -63, -98, -64, 124, 100,
            101, -66, 98, 96, 114, 51, -51, -126, -25, 115, 77, 119, -117, 118, 57, -123
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // Clearing happens after decrypt returns; the decrypted array itself is not cleared and is
        // only decoded into the result String.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor13 INSTANCE = new ConstantDecryptor13();
}
