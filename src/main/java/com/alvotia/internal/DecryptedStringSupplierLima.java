/*
 * Returns the string decrypted from a fixed 48-byte array each time invoke runs. The array is
 * split into a 16-byte IV and 32 bytes of ciphertext for AesDecryptor, keyed by a fresh ByteSecret
 * from ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierLima extends Lambda implements Function0 {

    public static final DecryptedStringSupplierLima INSTANCE = new DecryptedStringSupplierLima();

    public DecryptedStringSupplierLima() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{19, -62, -34, -64, -54, -50, 4, 84, 39, 87, 30, 53, -42, -41, -78, -62, 106, 4, -86, -105, 115, -86, -21, -50, -34, 70, 118, -42, 26, -76, -78, -120, -77, -68, -99, 98, -96, 97, -98, -59, -7, 27, 2, 115, 115, -108, -51, -73};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // End index 48 is exclusive, so bytes 16 to 47 form two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // Surrounding whitespace is trimmed from the UTF-8 text.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
