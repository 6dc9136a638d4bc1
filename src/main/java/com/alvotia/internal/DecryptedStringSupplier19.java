/*
 * Decrypts a single embedded string whenever invoke runs and returns it as trimmed UTF-8; the key
 * from ByteTables is cleared before the return.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier19 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier19 INSTANCE = new DecryptedStringSupplier19();

    public DecryptedStringSupplier19() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{11, 120, 61, -53, 78, 33, 93, 64, -37, -31, -45, -81, -62, 70, -74, -92, 1, 31, -34, 104, 2, 111, -5, -13, -22, -61, 123, 6, -69, 71, 94, -29};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // Index 16 + 16 = 32 ends the ciphertext, giving one 16-byte block after the IV in bytes 0
        // to 15.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        // A fresh decryptor per call, set up with this string's own IV.
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
