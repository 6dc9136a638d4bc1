/*
 * Turns ENCODED_BYTES back into a string: its IV and ciphertext are separated, AesDecryptor
 * decrypts the ciphertext with the bytes of a fresh ByteSecret, that secret is cleared, and the
 * UTF-8 decoding is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder04 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder04 INSTANCE = new EncryptedStringDecoder04();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{45, -97, 0, 48, -75, 110, 73, -25, -47, -51, 81,
        120, -17, -4, 37, 123, -11, -10, -39, 75, -23, -10, 48, 59, 97, -29, 100, 88, -19, -4, 58, -44};

    public EncryptedStringDecoder04() {
        // Arity 0 tells the Lambda base class that invoke takes no arguments, as Function0
        // requires.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The array has 32 bytes, so indices 16 to 31 form 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim returns a CharSequence; toString makes the String result.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
