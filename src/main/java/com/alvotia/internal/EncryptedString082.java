/*
 * Returns a string recovered by decrypting a fixed 32-byte buffer with AesDecryptor and key bytes
 * from ByteTables, then decoding it as UTF-8 and trimming it; nothing is cached, so each call
 * decrypts again.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString082 extends Lambda implements Function0 {
    public static final EncryptedString082 INSTANCE = new EncryptedString082();

    public EncryptedString082() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{111, -72, -6, 123, -74, -90, -54, 103, -8, -27, -56, 85, 60, 56, 114, 77, -126, -99, 50, 16, 53, -19, 86, 37, 41, 47, 83, -66, 42, -62, 24, -87};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // 32 − 16 leaves 16 bytes of ciphertext.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Clearing comes after decrypt because the constructor call above uses keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
