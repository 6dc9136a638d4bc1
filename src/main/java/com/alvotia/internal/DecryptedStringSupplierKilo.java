/*
 * Builds a string from a fixed 64-byte array on each invoke without caching it. The first 16 bytes
 * go to AesDecryptor as IV and the remaining 48 as ciphertext, with a key from
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierKilo extends Lambda implements Function0 {

    public static final DecryptedStringSupplierKilo INSTANCE = new DecryptedStringSupplierKilo();

    public DecryptedStringSupplierKilo() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{71, -125, -64, -112, 31, 55, -58, 71, 13, -78, -54, 69, -12, 91, -99, -83, -57, 10, -67, -33, 71, -74, -41, -121, -53, -50, 34, -59, 35, 16, -125, 43, -75, -34, 101, -39, -67, 124, -102, -102, -23, -67, -9, 115, -30, 93, 25, -11, -39, -34, -5, -85, 67, 91, 58, 98, 109, 124, -84, -53, -9, 87, -49, -103};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // The range 16 until 64 gives 48 bytes, three 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 64);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // This is called after decrypt so the key has been read before clear.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
