/*
 * Decodes one embedded value: the IV is separated from the ciphertext, AesDecryptor decrypts with
 * the bytes of a ByteSecret made for this call, the secret is cleared, and the UTF-8 text is
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder12 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder12 INSTANCE = new EncryptedStringDecoder12();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{65, 71, -11, -126, 121, 96, 118, 15, -64, 40, -76,
        54, 99, -9, -14, -99, 96, 80, -12, 58, -105, 14, 10, -5, 40, -75, 19, 39, 38, -15, 31, 17};

    public EncryptedStringDecoder12() {
        // Arity 0 informs the Lambda base that invoke takes no arguments, as Function0 requires.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // With 32 bytes in ENCODED_BYTES, indices 16 to 31 form 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim gives a CharSequence, so toString is needed for the String result.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
