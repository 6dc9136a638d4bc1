/*
 * The shared singleton INSTANCE turns a fixed 32-byte array into a string on each invoke. The
 * first 16 bytes are the IV and the last 16 the ciphertext, decrypted by AesDecryptor with a
 * ByteSecret built anew for every call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierBravo extends Lambda implements Function0 {

    public static final DecryptedStringSupplierBravo INSTANCE = new DecryptedStringSupplierBravo();

    public DecryptedStringSupplierBravo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-65, -40, 55, 6, 27, -86, -107, 29, -92, 70, -106, 5, 55, 2, -92, -16, 9, 16, 66, -10, -103, -53, -8, -63, -97, 56, 54, -50, 45, -82, -125, -116};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // The decoded UTF-8 text is trimmed at both ends; trim returns a CharSequence, hence the
        // toString call.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
