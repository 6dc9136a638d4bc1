/*
 * Yields a string from 32 embedded bytes: indices 0–15 are the key and 16–31 the payload,
 * decrypted by AesDecryptor using a ByteTables table and trimmed after UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor10 extends Lambda implements Function0 {
    public ConstantDecryptor10() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Replacing these bytes needs at least 32 entries, as the payload copy ends at index 32
        // and copyOfRange throws past the array end.
        byte[] encrypted = {
            89, -1, 21, -69, 92, -15, 21, 121, -9, -22, 84, -122, -70, -123, -92, 6,
            117, -77, 120, 30, 58, -4, 89, -13, 87, 125, 26, 73, 32, -48, 113, -6
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor10 INSTANCE = new ConstantDecryptor10();
}
