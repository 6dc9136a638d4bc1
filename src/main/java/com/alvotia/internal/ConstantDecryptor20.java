/*
 * Produces a fixed string per invoke call from a 48-byte embedded array, using its first 16 bytes
 * as key and its other 32 as AesDecryptor input, and returns trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor20 extends Lambda implements Function0 {
    public ConstantDecryptor20() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            117, 9, 89, 79, 124, 69, -29, -76, -108, -64, 13, 90, 29, -53, 22, 86,
            4, 83, -30, -65, 72, -15, 14, -16, -97, 47, -74, 16, -85, 127, -90, 105,
            -70, -61, -65, -60, 74, 58, 36, 103, -93, 74, 81, 89, 6, -79, 88, -91
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        // The decoded text is trimmed, and toString converts the CharSequence from StringsKt.trim
        // into the String returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor20 INSTANCE = new ConstantDecryptor20();
}
