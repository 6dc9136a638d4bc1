/*
 * Recovers one fixed string per invoke call by decrypting a 64-byte embedded array with a key
 * table from ByteTables, clearing the key, and returning the trimmed UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier07 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier07 INSTANCE = new DecryptedStringSupplier07();

    public DecryptedStringSupplier07() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{111, -31, 71, -106, -50, 108, -61, -42, -80, -116, 89, -126, -9, 47, -101, 22, 54, -78, 8, 87, -40, 69, 88, 49, -120, -102, 59, 68, -111, 109, -49, 38, -58, -30, -97, -84, -46, -69, -6, -97, -73, 3, -21, 35, 120, 25, 112, 95, -34, -97, -116, -57, 14, 24, 76, -71, -51, -23, 16, -117, 8, 86, -74, 79};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // Index 16 to 64 gives a 48-byte ciphertext, three 16-byte blocks; the first 16 bytes were
        // taken as IV just above.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 48 + 16);
        // A new decryptor is built per call with this call's IV, so no decryptor carries over
        // between calls.
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
