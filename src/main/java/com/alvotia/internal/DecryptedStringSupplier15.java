/*
 * Returns a fixed short string by decrypting 32 embedded bytes, a 16-byte IV plus one 16-byte
 * ciphertext block, then clearing the key and trimming the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier15 extends Lambda implements Function0 {

    /**
     * Shared instance used by callers; each invoke repeats the full decryption, as nothing is
     * cached.
     */
    public static final DecryptedStringSupplier15 INSTANCE = new DecryptedStringSupplier15();

    public DecryptedStringSupplier15() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{75, -124, 4, 87, 102, -48, 121, -124, 30, -71, 11, -37, -23, -92, 53, -49, -108, 124, 92, -9, 83, 89, -14, -82, 1, 102, -52, 2, 79, -30, -27, 40};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        // Built per call from this call's key bytes and IV.
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
