/*
 * Yields one string from 32 embedded bytes, the first 16 used as key and the last 16 decrypted by
 * AesDecryptor with a ByteTables table, then decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor19 extends Lambda implements Function0 {
    public ConstantDecryptor19() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            88, 74, 1, -14, 79, -106, 28, -57, 57, 90, -90, 73, -58, 6, 34, 99,
            -79, -91, -118, 57, -93, -37, -25, 107, -75, 53, -89, -110, -76, -25, 38, -115
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // The range 16 to 32 takes indices 16–31, the full remainder after the key, giving a
        // 16-byte payload.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor19 INSTANCE = new ConstantDecryptor19();
}
