/*
 * Recovers a string from 32 embedded bytes by handing payload bytes 16–31 and key bytes 0–15 to
 * AesDecryptor along with a ByteTables table, then trimming the UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor12 extends Lambda implements Function0 {
    public ConstantDecryptor12() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            46, 59, -106, 36, 49, 95, 95, 93, 65, -104, -9, 126, -6, 100, -33, -46,
            97, -35, 104, 46, 7, -15, -4, 20, 43, -66, -115, 60, 24, 6, 69, 60
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        // trim removes whitespace at both ends only; inner whitespace in the decrypted text is
        // kept.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    /**
     * Shared singleton; with no fields, each invoke call is independent of the others.
     */
    public static final ConstantDecryptor12 INSTANCE = new ConstantDecryptor12();
}
