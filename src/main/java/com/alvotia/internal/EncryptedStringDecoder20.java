/*
 * Recovers one string on each call: ENCODED_BYTES is split into IV and ciphertext, AesDecryptor
 * decrypts with the bytes of a freshly built ByteSecret, the secret is cleared, and the UTF-8 text
 * is returned trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder20 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke writes no fields, so repeated calls each rebuild the secret and
     * decrypt again.
     */
    public static final EncryptedStringDecoder20 INSTANCE = new EncryptedStringDecoder20();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{81, 38, 102, 67, 82, -13, 46, -83, 9, -111, 103, 52,
        -33, 113, 104, 111, -27, 60, 16, -119, -107, -16, -57, -47, 66, 122, 41, -44, 123, -47, -92, 23, 92,
        -88, -109, -93, -38, -9, 80, -45, 107, 95, -91, -103, -121, 0, 78, 61, 13, -117, 59, 109, 7, -120,
        -10, -52, -83, 121, 63, 12, -67, -99, -9, 95, -55, -56, 13, -4, 52, 107, 34, 84, -100, 66, 37, 42,
        -76, 125, 103, 69, -58, 16, -11, -127, -78, 30, -3, 58, -1, -49, -44, -54, 3, 90, -80, 93};

    public EncryptedStringDecoder20() {
        // Arity 0 tells the Lambda base that invoke has no arguments, as Function0 requires.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // This array is the longest here at 96 bytes, so indices 16 to 95 hand 80 bytes of
        // ciphertext to decrypt.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Follows decrypt so the key bytes are unchanged for the whole decryption.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}
