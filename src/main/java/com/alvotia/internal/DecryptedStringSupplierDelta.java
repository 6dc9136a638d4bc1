/*
 * Produces a string from a fixed 64-byte array on every invoke, with nothing cached. AesDecryptor
 * gets a key freshly built by ByteTables.createSecondSixteenByteTable, the leading 16 bytes as IV
 * and the trailing 48 as ciphertext.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierDelta extends Lambda implements Function0 {

    public static final DecryptedStringSupplierDelta INSTANCE = new DecryptedStringSupplierDelta();

    public DecryptedStringSupplierDelta() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-20, 110, 50, 15, -107, -107, 48, 21, 17, -87, -5, 32, -66, -75, 120, -80, 46, -117, 7, -17, 75, -54, 50, 85, -38, -34, -14, -103, -53, -92, 6, -63, -33, 15, -110, 48, -63, 82, -28, 37, -86, 34, -83, -85, 118, -118, -59, -44, -4, -108, 15, -97, 25, 24, -96, -127, -124, 10, 85, 124, 55, -40, 33, 74};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // The range 16 until 64 yields 48 bytes, three 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 64);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // Trimming drops whitespace at both ends of the decoded UTF-8 text before it is returned
        // as Object.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
