/*
 * Produces one string per invoke call: a fixed byte envelope is split into IV and ciphertext,
 * decrypted with a key from a freshly built ByteSecret, and decoded as trimmed UTF-8 text; nothing
 * is cached between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringProvider01 extends Lambda implements Function0 {
    public static final EncryptedStringProvider01 INSTANCE = new EncryptedStringProvider01();

    public EncryptedStringProvider01() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 64 bytes: indices 0 to 15 form the IV and 16 to 63 the 48-byte ciphertext, so the slice
        // bounds below must track this length.
        byte[] cipherEnvelope = new byte[]{
            -12, 23, 1, -119, -118, -80, 102, -49, 93, 101, 116, 8, 59, 96, 96, 17,
            -80, 82, 99, 64, 122, 55, 45, 27, -3, 98, 79, 1, -89, 113, 53, -11,
            125, -45, -90, 105, -70, -69, -80, 23, -120, 81, 49, 113, 7, 75,
            -116, 103, 104, 2, -104, -88, 89, 108, -41, -127, -12, -72, -50,
            -102, -34, -37, -27, 0
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 64);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        // Clears the key only after decrypt returns; if decrypt throws, this line is skipped.
        keyMaterial.clear();
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
