/*
 * Decodes one embedded value: the IV is split from the ciphertext, AesDecryptor decrypts with the
 * bytes of a ByteSecret made for this call, the secret is cleared, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder19 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke keeps nothing between calls, so each call decrypts again.
     */
    public static final EncryptedStringDecoder19 INSTANCE = new EncryptedStringDecoder19();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{28, -122, -44, -53, -106, -67, 12, -102, 35, 48,
        -50, 58, -28, -128, 7, -77, -122, -15, 94, 32, -14, 70, -11, 127, -34, -60, 47, 29, 48, -42, -120, -127};

    public EncryptedStringDecoder19() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // ENCODED_BYTES holds 32 bytes, so indices 16 to 31 make up 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim gives a CharSequence; toString converts it to the String that is returned.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
