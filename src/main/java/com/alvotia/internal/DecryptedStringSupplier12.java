/*
 * Produces a fixed string per invoke call: split 48 embedded bytes into IV and ciphertext, decrypt
 * with a ByteTables key, clear that key, decode as UTF-8 and trim.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier12 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier12 INSTANCE = new DecryptedStringSupplier12();

    public DecryptedStringSupplier12() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-125, 125, -41, 6, -51, -121, 70, -40, -100, -121, -124, 93, 40, 53, 55, -110, -43, 45, -26, -70, 18, 100, -76, -18, 104, 62, 110, -64, -114, -47, 4, 77, 12, 36, 50, -117, 65, -124, -80, 116, -112, 46, -104, 18, -112, -115, -100, -80};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        // The IV comes from this array's first 16 bytes, so each string has its own IV while every
        // supplier here takes its key from the same ByteTables method.
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
