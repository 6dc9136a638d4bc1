/*
 * Yields one string per call by separating IV and ciphertext, decrypting with AesDecryptor keyed
 * from a newly built ByteSecret, clearing that secret, and trimming the UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder08 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder08 INSTANCE = new EncryptedStringDecoder08();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-108, 3, -103, 111, 117, -101, 77, -8, -29, 99,
        -26, -90, 49, -30, 33, -14, 12, 69, 52, 31, -108, -99, 51, -29, 83, 73, 73, -117, 88, 92, -96, -80};

    public EncryptedStringDecoder08() {
        // Arity 0 tells the Lambda base that invoke has no parameters, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The exclusive end index leaves indices 16 to 31 of this 32-byte array, 16 bytes of
        // ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Runs once decrypt has returned, so the secret is not altered while in use.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
