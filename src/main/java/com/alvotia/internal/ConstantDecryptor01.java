/*
 * Yields one fixed string per call: bytes 0–15 of the embedded array act as key, the rest is
 * decrypted by AesDecryptor with a ByteTables table, then decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor01 extends Lambda implements Function0 {
    public ConstantDecryptor01() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            84, 10, 82, 62, -91, 63, -104, 118, -44, -2, 105, 77, -36, 98, 120, 116, -107, 81, -94, -54,
            -112, 60, 47, -40, 14, 26, -28, 11, -7, 126, -90, 104, 19, 85, -85, -22, -33, 57,
            74, 121, 4, 84, 127, -75, 126, 67, -96, -119
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Here 48 entries give key 0–15 and payload 16–47; the end bound must equal the array
        // length, else bytes are dropped or copyOfRange throws.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor01 INSTANCE = new ConstantDecryptor01();
}
