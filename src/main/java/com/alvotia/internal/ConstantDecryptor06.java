/*
 * Supplies a fixed string through Function0: key bytes 0–15 and payload bytes 16–31 come from one
 * embedded array and are passed to AesDecryptor with a ByteTables table.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor06 extends Lambda implements Function0 {
    public ConstantDecryptor06() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            44, -3, -45, 92, -6, -6, -23, -93, -22, -32, -61, 61, 54, 27, -14, 37,
            91, -63, -56, 119, -45, -92, 0, 93, 46, -82, 113, -12, 89, 84, 62, 115
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        // Decoding names UTF-8 explicitly, then trim drops surrounding whitespace, and toString
        // turns the CharSequence from trim into the returned String.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor06 INSTANCE = new ConstantDecryptor06();
}
