/*
 * Decrypts one embedded string per invoke call: a 16-byte IV and a single 16-byte ciphertext block
 * come from the array, the key from ByteTables, and the result is trimmed UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier22 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier22 INSTANCE = new DecryptedStringSupplier22();

    public DecryptedStringSupplier22() {
        // Arity 0 for the Kotlin Lambda base, as Function0.invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-105, 98, -38, 51, -18, 112, -36, 33, -102, 83, -102, -80, -106, -73, 120, 124, -115, -71, 49, 5, 72, 56, -109, 33, -91, 29, 109, 112, -39, -122, 39, -125};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        // Decoded as UTF-8, then stripped of whitespace at both ends.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
