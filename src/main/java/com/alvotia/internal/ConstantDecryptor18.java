/*
 * Decrypts a 48-byte embedded constant on demand: bytes 0–15 are key and bytes 16–47 payload, both
 * handed to AesDecryptor alongside a ByteTables table, and the text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Arity-zero Lambda (super(0)) whose invoke returns the decrypted String typed as Object, as
 * Function0 requires.
 */
public final class ConstantDecryptor18 extends Lambda implements Function0 {
    public ConstantDecryptor18() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            121, -128, -7, 52, 87, 0, 82, -98, 68, 8, 3, -98, -105, 30, -28, 5,
            124, 72, -56, 91, -43, -18, 117, 92, 62, 45, -12, -24, 41, -91, 117, -110,
            68, -23, 109, -115, -22, 20, 84, 9, 127, -3, 78, -26, 48, -125, -73, 117
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    /**
     * Single shared instance, used in place of constructing new lambdas.
     */
    public static final ConstantDecryptor18 INSTANCE = new ConstantDecryptor18();
}
