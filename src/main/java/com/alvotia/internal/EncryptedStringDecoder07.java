/*
 * Recovers one string: ENCODED_BYTES is split into IV and ciphertext, AesDecryptor decrypts with
 * the bytes of a fresh ByteSecret, the secret is cleared, and the UTF-8 result is returned
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder07 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke keeps nothing between calls, so each call decrypts anew.
     */
    public static final EncryptedStringDecoder07 INSTANCE = new EncryptedStringDecoder07();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{109, 84, -14, 105, 70, -116, -73, -85, 19, 19, -46,
        -57, 6, -62, -76, 34, 89, -106, 21, -87, -49, -28, 97, -114, 38, 11, -72, -35, 98, 22, -125, -81, -110,
        76, 112, 83, 14, -42, 18, 117, 56, -122, -9, -15, 120, -108, 111, -38, 9, -42, 107, 91, 57, -28, 67,
        -19, 43, 26, -75, -61, 27, 54, 67, -35};

    public EncryptedStringDecoder07() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // ENCODED_BYTES holds 64 bytes here, so indices 16 to 63 pass 48 bytes of ciphertext to
        // decrypt.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Must follow decrypt so the key bytes are intact for the whole operation.
        secondByteSecret.clear();
        // Whitespace at either end of the decoded text is dropped; toString turns the trimmed
        // CharSequence into a String.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
