/*
 * Turns the embedded bytes back into a string: IV and ciphertext are separated, AesDecryptor
 * decrypts with the bytes of a new ByteSecret, the secret is cleared, and the UTF-8 text is
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder14 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder14 INSTANCE = new EncryptedStringDecoder14();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-31, -32, 9, 122, 119, -44, 6, -124, 9, 119, -93,
        -67, -10, -124, 74, 126, 5, 99, -55, 74, -108, 77, 30, 99, 34, -88, -95, 50, 13, 82, 72, 79};

    public EncryptedStringDecoder14() {
        // Arity 0 matches Function0, whose invoke has no parameters.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The end index is exclusive, so this 32-byte array yields indices 16 to 31, 16 bytes of
        // ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // Leading and trailing whitespace is removed; toString turns the trimmed CharSequence into
        // a String.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
