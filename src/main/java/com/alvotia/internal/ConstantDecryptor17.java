/*
 * Recovers a constant string each time invoke runs, taking a 16-byte key and a 32-byte payload
 * from one embedded array and returning the trimmed UTF-8 result of AesDecryptor.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor17 extends Lambda implements Function0 {
    public ConstantDecryptor17() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            -36, 3, -125, 10, 115, 8, -27, -106, -103, 93, 5, 59, -42, -91, -41, 123,
            -59, 73, 51, -105, 13, 46, 58, 99, -69, -66, -47, -104, 51, 1, -91, 77,
            10, -83, 26, -115, 9, -80, 65, -35, 24, 57, -14, 94, -45, -18, 96, -17
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // The payload spans indices 16–47 of 48 entries; a shorter array would make copyOfRange
        // throw, and a longer one would leave bytes unused.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor17 INSTANCE = new ConstantDecryptor17();
}
