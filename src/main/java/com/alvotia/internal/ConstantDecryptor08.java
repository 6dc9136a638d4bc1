/*
 * Decrypts 16 payload bytes keyed by the 16 bytes before them, all taken from one embedded array,
 * and returns the trimmed UTF-8 string.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor08 extends Lambda implements Function0 {
    public ConstantDecryptor08() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first 16 entries are key material and entries 16–31 are the payload; both ranges are
        // fixed by the copyOfRange calls below.
        byte[] encrypted = {
            100, -98, -17, 9, 13, 114, 79, -108, -20, -7, 5, -84, 19, 95, 89, -99,
            -47, 41, 1, 124, -30, 94, 103, 31, -7, -54, -106, 89, 126, 41, 56, 75
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    /**
     * Single shared instance; invoke keeps all its data in locals.
     */
    public static final ConstantDecryptor08 INSTANCE = new ConstantDecryptor08();
}
