/*
 * Decrypts a fixed 48-byte array into a string whenever invoke runs. Its first 16 bytes serve as
 * IV and the remaining 32 as ciphertext for AesDecryptor, with a key from
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierPapa extends Lambda implements Function0 {

    public static final DecryptedStringSupplierPapa INSTANCE = new DecryptedStringSupplierPapa();

    public DecryptedStringSupplierPapa() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-88, 103, 5, -49, -87, -4, 51, -20, 7, 66, 48, -27, 85, -23, -102, -115, 44, -32, -119, -62, -68, 105, -15, 104, 28, -27, -118, 122, 73, 19, 38, 99, -103, 122, 89, -35, 17, 112, 47, -46, -6, -86, 5, 109, -70, -51, -116, 8};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // With 48 as the exclusive end, this gives 32 bytes, two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // The secret is cleared only after decrypt has read the key.
        secret.clear();

        // Whitespace at both ends is trimmed.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
