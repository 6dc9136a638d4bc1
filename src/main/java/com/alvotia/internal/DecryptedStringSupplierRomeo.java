/*
 * Decrypts a fixed 32-byte array into a string each time invoke runs. Bytes 0 to 15 form the IV
 * and bytes 16 to 31 the ciphertext, and the key comes from a ByteSecret built anew on each call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierRomeo extends Lambda implements Function0 {

    public static final DecryptedStringSupplierRomeo INSTANCE = new DecryptedStringSupplierRomeo();

    public DecryptedStringSupplierRomeo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{94, 0, 80, 46, 90, 112, 54, -93, 69, -24, 6, -99, 48, 8, -58, 87, -117, -95, -51, -125, 3, 4, -6, -78, 115, 95, 16, 92, -54, -77, -66, 28};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // This is a single 16-byte block of ciphertext.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // The decoded UTF-8 text is trimmed at both ends before it is returned.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
