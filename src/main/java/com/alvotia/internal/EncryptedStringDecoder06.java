/*
 * Decodes one embedded value: invoke separates the IV from the ciphertext, decrypts with
 * AesDecryptor using the bytes of a ByteSecret made for this call, clears the secret, and returns
 * the UTF-8 text trimmed of outer whitespace.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder06 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder06 INSTANCE = new EncryptedStringDecoder06();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-90, -60, -33, -54, 80, 4, 6, -104, -13, -94, -100,
        14, 22, 99, 64, -46, 30, -89, -66, -62, 4, -44, -107, 112, -56, 40, -61, -75, -46, -12, -81, -89};

    public EncryptedStringDecoder06() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // For this 32-byte array the range is indices 16 to 31, so 16 bytes are decrypted.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim yields a CharSequence, and toString converts it to the returned String.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
