/*
 * Supplies a fixed string: invoke takes the first 16 of 32 embedded bytes as IV and the other 16
 * as ciphertext, decrypts with a ByteTables key, clears it and trims the text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier20 extends Lambda implements Function0 {

    /**
     * Single shared instance; since invoke stores nothing, repeated calls redo the decryption.
     */
    public static final DecryptedStringSupplier20 INSTANCE = new DecryptedStringSupplier20();

    public DecryptedStringSupplier20() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{101, 122, 112, 82, 17, 72, -67, 70, 62, 93, 84, -22, 108, -16, -100, -108, -56, -66, 126, -63, -41, -20, -36, 46, -17, -78, 81, 63, 37, -97, 93, 126};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Trim strips whitespace at both ends of the UTF-8 text.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
