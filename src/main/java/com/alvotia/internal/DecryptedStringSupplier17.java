/*
 * On each invoke, splits 32 embedded bytes into a 16-byte IV and 16 bytes of ciphertext, decrypts
 * them with a ByteTables key, clears the key and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier17 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier17 INSTANCE = new DecryptedStringSupplier17();

    public DecryptedStringSupplier17() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-51, -6, -80, -101, 9, 21, 19, 68, -118, -78, 101, 18, -75, -36, 99, 49, -36, -115, 35, 5, 125, 53, 89, 39, -87, -85, -112, -22, 81, 38, -100, 29};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Kept after decrypt so the key table stays intact for the whole decryption that used its
        // bytes.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
