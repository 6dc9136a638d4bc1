/*
 * Decrypts one embedded string whenever invoke runs: IV from bytes 0 to 15, a single 16-byte
 * ciphertext block from bytes 16 to 31, key from ByteTables, output trimmed UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier08 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier08 INSTANCE = new DecryptedStringSupplier08();

    public DecryptedStringSupplier08() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{14, -53, 52, 35, 112, 59, -48, 95, -38, -119, 81, -40, 75, -32, -85, -75, -126, -74, -87, -89, -74, 52, -101, 54, -83, -28, -46, 41, 0, 99, -27, 122};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Clearing follows decrypt so the key is intact while the decryptor uses the bytes handed
        // to it above.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
