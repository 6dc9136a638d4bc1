/*
 * Produces one string per invoke by splitting a 48-byte embedded array into key and payload,
 * decrypting the payload with AesDecryptor and a ByteTables table, and trimming the UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor07 extends Lambda implements Function0 {
    public ConstantDecryptor07() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            123, -126, 17, 76, 98, -21, -25, 94, 66, 5, -31, 40, 30, 95, -82, 79,
            -91, -96, 44, 1, -3, 40, -89, 81, -127, -64, 24, -113, -100, 0, -99, -28,
            -122, 102, 10, -21, 43, -39, 60, 89, -111, -86, 99, 119, 62, -128, 117, -126
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // With 48 entries the payload runs from index 16 up to but excluding 48, so it holds 32
        // bytes.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor07 INSTANCE = new ConstantDecryptor07();
}
