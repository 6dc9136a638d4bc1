/*
 * Decrypts one embedded constant per invoke call; the same array supplies both the 16-byte key and
 * the 16-byte payload, and no result is cached between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Extends Lambda with arity 0 (super(0)) and implements Function0, so the decrypted text is
 * obtained through invoke on INSTANCE.
 */
public final class ConstantDecryptor11 extends Lambda implements Function0 {
    public ConstantDecryptor11() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            37, -70, -111, 4, -84, -16, 60, 113, -93, -66, -71, 83, -103, -48, 68, -56,
            -82, 29, -10, -105, 39, 37, -113, -60, -101, -96, 61, -25, 107, 39, 30, -118
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor11 INSTANCE = new ConstantDecryptor11();
}
