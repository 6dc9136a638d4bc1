/*
 * Returns a string decrypted from a fixed 32-byte array on every invoke. The array's first half is
 * the IV and its second half the ciphertext, and AesDecryptor takes its key from a freshly built
 * ByteSecret.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierGolf extends Lambda implements Function0 {

    public static final DecryptedStringSupplierGolf INSTANCE = new DecryptedStringSupplierGolf();

    public DecryptedStringSupplierGolf() {
        // Zero arity fits the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-36, -31, 121, -69, -18, -80, 45, 10, -61, 120, -5, 103, 19, 30, 30, -1, 83, -47, -123, -60, 91, 118, 18, -13, 118, -65, -100, -75, -75, -28, -33, 52};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // The secret is cleared only after decrypt returns, so the key is read first.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
