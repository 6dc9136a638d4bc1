/*
 * Decrypts one embedded string: invoke takes the IV and ciphertext from ENCODED_BYTES, decrypts
 * with AesDecryptor using a fresh ByteSecret's bytes, clears the secret, and returns the trimmed
 * UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder16 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder16 INSTANCE = new EncryptedStringDecoder16();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{52, -27, -85, 27, 105, 106, 20, -82, -94, -29, -74,
        39, 78, -50, -102, -10, -49, -107, 100, -60, -66, 68, -125, 60, -54, 84, -115, 79, 29, 83, 126, 105};

    public EncryptedStringDecoder16() {
        // Arity 0 tells the Lambda base that invoke takes no arguments, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // With 32 bytes in total, indices 16 to 31 remain, giving 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Comes after decrypt so the secret is not changed while serving as the key.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
