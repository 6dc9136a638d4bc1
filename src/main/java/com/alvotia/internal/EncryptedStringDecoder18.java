/*
 * Produces one string per call by splitting ENCODED_BYTES into IV and ciphertext, decrypting with
 * AesDecryptor keyed from a fresh ByteSecret, clearing that secret, and trimming the UTF-8
 * decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder18 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder18 INSTANCE = new EncryptedStringDecoder18();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-48, -18, 115, -19, 116, 79, -94, 102, 82, -70, 18,
        16, 126, 117, 108, 67, 113, -44, 105, 97, -100, -62, 78, -117, 115, 17, 87, 89, -42, -8, 70, 1};

    public EncryptedStringDecoder18() {
        // Arity 0 matches Function0, whose invoke takes no parameters.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The exclusive end index leaves indices 16 to 31 of the 32 bytes, 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Runs after decrypt has returned, so the secret stays intact while in use.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
