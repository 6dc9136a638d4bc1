/*
 * Decrypts one embedded string: invoke takes the IV and ciphertext from ENCODED_BYTES, decrypts
 * with AesDecryptor using a ByteSecret created for this call, clears the secret, then trims the
 * UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder09 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke writes no fields, so repeated calls each rebuild the secret and
     * decrypt again.
     */
    public static final EncryptedStringDecoder09 INSTANCE = new EncryptedStringDecoder09();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{27, 45, -117, -47, -8, 28, 43, 57, -117, -128, 64,
        42, -57, 62, -54, -89, -46, -107, 14, 17, -120, 51, -9, -7, -124, 17, -128, 109, 91, -82, 9, -6};

    public EncryptedStringDecoder09() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // 32 bytes in total, so indices 16 to 31 give 16 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        secondByteSecret.clear();
        // trim returns a CharSequence; toString produces the String that is returned.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
