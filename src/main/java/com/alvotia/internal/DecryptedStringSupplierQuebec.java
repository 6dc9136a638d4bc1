/*
 * Produces a string from a fixed 64-byte array on every invoke, with no caching. The leading 16
 * bytes become the IV and the trailing 48 the ciphertext, and AesDecryptor is keyed by a fresh
 * ByteSecret from ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierQuebec extends Lambda implements Function0 {

    public static final DecryptedStringSupplierQuebec INSTANCE = new DecryptedStringSupplierQuebec();

    public DecryptedStringSupplierQuebec() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-47, 46, -76, 23, 33, 127, -119, 3, -40, -45, -115, 48, -6, 87, -23, 7, -3, -39, -126, -8, 117, -72, 27, -104, 23, 89, -35, -28, -123, 63, 21, 104, -2, -14, 63, -110, 115, 63, 98, -119, -53, -87, -30, -114, 3, -43, 41, -47, -32, 114, 88, -11, 75, -66, -104, 116, 71, -37, -76, -119, 109, 6, 82, 54};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // 64 minus 16 leaves 48 bytes, three 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 64);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear follows decrypt, so the key is read first.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
