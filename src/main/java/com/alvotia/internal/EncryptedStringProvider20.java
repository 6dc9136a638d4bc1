/*
 * Each invoke call rebuilds the key through ByteTables, splits the embedded envelope into a
 * 16-byte IV and the ciphertext, decrypts with AesDecryptor and returns the UTF-8 text with
 * surrounding whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringProvider20 extends Lambda implements Function0 {
    public static final EncryptedStringProvider20 INSTANCE = new EncryptedStringProvider20();

    public EncryptedStringProvider20() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 64 bytes: indices 0 to 15 form the IV and 16 to 63 the 48-byte ciphertext, so the slice
        // bounds below must track this length.
        byte[] cipherEnvelope = new byte[]{
            2, 21, 87, -59, 56, 99, 81, 105, 28, -38, 118, -22, -117, 114, -89, 93,
            -70, 79, -9, -103, -109, 47, -20, 6, 101, -60, -77, 42, -30, -78, -4, -2,
            95, 52, -126, 58, -47, 38, 45, 88, -94, 85, 116, 69, -89, -46, 19, 71,
            -86, 3, -14, 109, -88, 51, 63, -105, 4, 112, 75, -58, 41, -114, -44, -59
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
