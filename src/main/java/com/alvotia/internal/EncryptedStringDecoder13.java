/*
 * Recovers one string per call: ENCODED_BYTES is split into IV and ciphertext, AesDecryptor
 * decrypts with a freshly built ByteSecret's bytes, that secret is cleared, and the UTF-8 decoding
 * is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder13 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke keeps no state, so each call repeats the decryption.
     */
    public static final EncryptedStringDecoder13 INSTANCE = new EncryptedStringDecoder13();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-77, -39, -64, -55, 126, 42, 3, -114, -38, -23, 9,
        114, 77, -84, -50, -19, -19, -34, -10, 124, -14, 105, -87, -35, 87, 99, -41, 125, -35, 69, -2, 125};

    public EncryptedStringDecoder13() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The 32-byte array leaves indices 16 to 31, 16 bytes of ciphertext, after the IV is
        // taken.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Runs only after decrypt returns, so the secret stays unchanged while in use.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
