/*
 * Each invoke rebuilds a string from a fixed 32-byte array by handing AesDecryptor a key from
 * ByteTables.createSecondSixteenByteTable, with bytes 0 to 15 as IV and bytes 16 to 31 as
 * ciphertext.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierFoxtrot extends Lambda implements Function0 {

    public static final DecryptedStringSupplierFoxtrot INSTANCE = new DecryptedStringSupplierFoxtrot();

    public DecryptedStringSupplierFoxtrot() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-99, 93, -40, 21, -125, -28, -55, -48, -124, 111, 99, 18, 66, -89, 21, -73, 97, -31, 38, -25, -32, 45, -90, 99, 111, -125, 20, 72, 45, 64, 61, 38};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // The 16 ciphertext bytes make a single 16-byte block.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // The bytes are decoded as UTF-8, trimmed at both ends, then turned from a CharSequence
        // into a String.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
