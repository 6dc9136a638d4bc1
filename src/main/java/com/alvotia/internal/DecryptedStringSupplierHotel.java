/*
 * Decrypts a fixed 32-byte array into a string on each invoke, with no caching of the result. The
 * 16 IV bytes, then the 16 ciphertext bytes, go to AesDecryptor together with a key from
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierHotel extends Lambda implements Function0 {

    public static final DecryptedStringSupplierHotel INSTANCE = new DecryptedStringSupplierHotel();

    public DecryptedStringSupplierHotel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{34, -18, 28, -51, -87, -93, -71, 6, -84, -107, -96, -25, 126, -27, -77, -39, -8, -51, -51, 94, 82, 119, 56, -113, 121, -101, -65, -84, 119, -82, 112, -21};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // copyOfRange treats 32 as exclusive, giving bytes 16 to 31.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // Whitespace at both ends of the UTF-8 text is removed before returning.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
