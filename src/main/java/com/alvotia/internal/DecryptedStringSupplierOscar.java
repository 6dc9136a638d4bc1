/*
 * Turns a fixed 32-byte array into a string on each invoke. The first 16 bytes act as IV and the
 * last 16 as ciphertext for AesDecryptor, which is keyed by a new ByteSecret on every call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierOscar extends Lambda implements Function0 {

    public static final DecryptedStringSupplierOscar INSTANCE = new DecryptedStringSupplierOscar();

    public DecryptedStringSupplierOscar() {
        // Arity 0 fits the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{15, 114, 0, 86, -54, -97, 113, 3, 54, -82, 121, -101, 28, 2, -3, -108, -64, -74, 89, -56, 32, -33, -32, 33, 14, -15, 10, -92, -125, -11, 38, 86};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // The UTF-8 text loses its surrounding whitespace, and toString turns the trimmed
        // CharSequence into a String.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
