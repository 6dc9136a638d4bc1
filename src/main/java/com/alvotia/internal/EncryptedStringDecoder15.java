/*
 * Yields one string per call by separating IV and ciphertext, decrypting with AesDecryptor keyed
 * from a ByteSecret built for this call, clearing the secret, and trimming the UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder15 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke writes no fields, so every call decrypts again from the static
     * bytes.
     */
    public static final EncryptedStringDecoder15 INSTANCE = new EncryptedStringDecoder15();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-61, 118, -66, -17, 96, -17, 87, 88, 78, -41, -28,
        105, 77, 32, -22, 19, -117, 67, -51, -58, 65, 38, 47, 14, -120, 8, 108, -84, -9, 122, -1, 15, 41,
        -100, -61, 125, 100, 35, -105, 106, 52, 20, 90, -76, -106, 21, 32, 85};

    public EncryptedStringDecoder15() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // ENCODED_BYTES has 48 bytes, so indices 16 to 47 hand 32 bytes of ciphertext to decrypt.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Follows decrypt so the key bytes are intact throughout the decryption.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
