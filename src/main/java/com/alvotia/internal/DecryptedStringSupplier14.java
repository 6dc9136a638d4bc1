/*
 * Supplies one constant string: invoke decrypts the embedded 48 bytes, first 16 as IV and the
 * remaining 32 as ciphertext, with a key taken from ByteTables and cleared once decryption is
 * done.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier14 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier14 INSTANCE = new DecryptedStringSupplier14();

    public DecryptedStringSupplier14() {
        // Arity 0 for the Kotlin Lambda base, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-24, -121, 66, -44, -38, -82, -41, -83, 77, -2, 103, 92, 48, 35, -108, 74, -109, 94, 81, 75, 91, 52, 0, -17, -33, -6, -96, -1, 63, 14, -8, 26, -109, -13, 96, 95, -79, -115, -120, 1, -111, 39, 28, 77, -17, 43, 52, 26};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        // Whitespace at both ends of the decoded UTF-8 text is removed before returning.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
