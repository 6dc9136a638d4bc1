/*
 * Yields one string when invoked: the embedded array is cut into IV and ciphertext, AesDecryptor
 * decrypts the ciphertext with the bytes of a fresh ByteSecret, the secret is cleared, and the
 * UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder02 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder02 INSTANCE = new EncryptedStringDecoder02();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{24, -106, -25, 104, -30, 101, -48, -28, 97, 80, -54,
        -56, 3, 60, 67, -92, -38, -78, 55, 67, 74, 88, -42, 6, 123, 8, 40, 9, 83, -50, -81, -7, 92, 25, 72,
        25, 1, -37, 120, 69, 75, -73, -6, 14, -71, 93, 42, -56};

    public EncryptedStringDecoder02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // ENCODED_BYTES holds 48 bytes, so this range covers indices 16 to 47 and hands 32 bytes
        // of ciphertext to decrypt.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim gives back a CharSequence, so toString turns it into a String; whitespace at either
        // end of the decoded text is removed.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
