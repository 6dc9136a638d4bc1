/*
 * Decrypts one embedded string per call: invoke takes the IV and ciphertext from ENCODED_BYTES,
 * decrypts with AesDecryptor using a ByteSecret built for this call, clears the secret, and
 * returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder03 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke writes no fields, so every call repeats the full decryption.
     */
    public static final EncryptedStringDecoder03 INSTANCE = new EncryptedStringDecoder03();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{83, 109, 43, -14, 96, -107, 122, -30, -43, 2, -49,
        107, 7, 59, 64, -83, 60, -71, 1, -21, -55, -99, -10, 38, 14, 89, 80, -36, 12, -5, 118, 61, 88, -34,
        -54, -34, -127, -3, 40, -47, 21, -46, -36, -44, 41, 96, 41, -90};

    public EncryptedStringDecoder03() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // With 48 bytes in total, indices 16 to 47 remain, so decrypt receives 32 bytes of
        // ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Placed after decrypt so the key bytes stay intact for the whole decryption.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
