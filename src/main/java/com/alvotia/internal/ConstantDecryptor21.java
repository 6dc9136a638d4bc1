/*
 * Decrypts a 32-byte embedded array into a string on each call: the key is bytes 0–15, the payload
 * bytes 16–31, and the result is trimmed after UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor21 extends Lambda implements Function0 {
    public ConstantDecryptor21() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            -59, -66, 97, -56, -33, 26, -63, 13, -115, -20, 122, -102, 56, 40, 19, 103,
            -121, -61, -31, 27, 64, 13, -97, -34, 38, 49, -79, 117, -4, -7, -112, -9
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        // The table bytes and key are passed to AesDecryptor together with a null third argument,
        // and decrypt is applied to the payload alone.
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor21 INSTANCE = new ConstantDecryptor21();
}
