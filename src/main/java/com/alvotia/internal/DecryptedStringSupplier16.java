/*
 * Decrypts one embedded string on each invoke with a key table from ByteTables, then clears that
 * key and returns the text decoded as UTF-8 and trimmed at both ends.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier16 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier16 INSTANCE = new DecryptedStringSupplier16();

    public DecryptedStringSupplier16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-87, -73, -40, 96, 19, 123, 50, -107, 106, 120, -39, -52, -4, -75, -57, 38, -94, -59, 47, -12, -127, 32, -116, 65, -15, 45, 50, -71, -12, -97, 19, 40};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        // The 32 embedded bytes split evenly at index 16: IV first, then one ciphertext block
        // ending at the exclusive end index 32.
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
