/*
 * Each invoke decrypts a fixed 64-byte array into a string. AesDecryptor receives the first 16
 * bytes as IV, the other 48 as ciphertext, and a key freshly built by
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierSierra extends Lambda implements Function0 {

    public static final DecryptedStringSupplierSierra INSTANCE = new DecryptedStringSupplierSierra();

    public DecryptedStringSupplierSierra() {
        // super(0) sets arity 0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-85, 74, -111, -53, -28, -59, -30, 11, -36, 52, 92, -42, 38, 106, -84, -47, -116, -70, 64, 8, 80, 91, -29, 23, -73, -123, -83, 23, -63, 70, 112, -120, 67, -59, 83, 23, -118, 127, -16, 102, -52, -89, 18, 82, -86, -32, 105, 47, 17, -108, 50, 118, -58, 8, -54, -4, 106, -119, 34, -58, -29, -55, 72, 96};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // These are three 16-byte blocks, from index 16 up to the exclusive end 64.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 64);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // This is called once decrypt has returned, so the key bytes are used before clear.
        secret.clear();

        // The text is trimmed at both ends and returned as a String.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
