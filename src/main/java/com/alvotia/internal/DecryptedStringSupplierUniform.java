/*
 * Returns a string decrypted from a fixed 32-byte array on every invoke, with nothing cached. The
 * 16 bytes of IV, then 16 of ciphertext, are passed with a key from
 * ByteTables.createSecondSixteenByteTable to AesDecryptor.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierUniform extends Lambda implements Function0 {

    public static final DecryptedStringSupplierUniform INSTANCE = new DecryptedStringSupplierUniform();

    public DecryptedStringSupplierUniform() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{85, 10, -54, 1, 101, 27, 9, 87, 38, -57, 87, -76, 33, 43, -56, -111, 100, -57, -28, 68, -78, 78, 101, -98, -12, 93, 79, -67, -30, 23, 114, 27};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // This is one 16-byte block, indices 16 to 31.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // Surrounding whitespace in the UTF-8 text is trimmed and the result is returned as a
        // String.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
