/*
 * Recovers a single string per call by splitting ENCODED_BYTES into IV and ciphertext, decrypting
 * with AesDecryptor keyed from a new ByteSecret, clearing that secret, then decoding as UTF-8 and
 * trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder05 extends Lambda implements Function0 {
    /**
     * Shared instance; no state is kept between calls, so each invoke rebuilds the secret and
     * decrypts again.
     */
    public static final EncryptedStringDecoder05 INSTANCE = new EncryptedStringDecoder05();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{86, 79, 98, -9, 100, -80, -113, -63, 10, -126, -21,
        -10, -83, 35, 41, 111, -76, -40, -61, 97, -88, 117, -61, -49, -38, -79, -116, -73, -37, 73, -94, 100};

    public EncryptedStringDecoder05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The end index is exclusive: the 32-byte array yields indices 16 to 31, 16 bytes of
        // ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Comes after decrypt returns, so the secret stays whole while it is used.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
