/*
 * Decrypts a fixed 48-byte buffer into a trimmed UTF-8 string each time invoke() runs. It splits
 * the buffer into IV and ciphertext, decrypts with AesDecryptor using fresh ByteTables key bytes,
 * then clears the key; INSTANCE is the shared function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString152 extends Lambda implements Function0 {
    public static final EncryptedString152 INSTANCE = new EncryptedString152();

    public EncryptedString152() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-105, -56, 8, 119, -78, -112, 46, -104, -19, -118, 22, -43, -99, 69, 45, -44, 12, -27, 74, 2, -83, -58, -36, -26, 99, 121, 30, -124, 46, -73, 60, 5, 96, 16, -35, 74, -36, 71, -3, 3, -31, 74, 13, -98, 57, -99, -76, 60};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The end index 48 matches the buffer length, giving 32 bytes of ciphertext.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Clearing is placed after decrypt because the decryptor above was constructed from these
        // key bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
