/*
 * Turns a fixed 32-byte array into a string each time invoke is called. AesDecryptor receives the
 * leading 16 bytes as IV, the trailing 16 as ciphertext, and a key built anew by
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierIndia extends Lambda implements Function0 {

    public static final DecryptedStringSupplierIndia INSTANCE = new DecryptedStringSupplierIndia();

    public DecryptedStringSupplierIndia() {
        // Arity 0 fits the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{90, 61, -96, -111, 41, 122, 68, -6, 76, 67, 42, 8, 74, -55, 14, 109, 75, 21, -101, -81, -3, -55, 87, -101, 18, 23, 122, -83, -127, -119, 24, -69};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear follows decrypt, so the key bytes have been used before they are cleared.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
