/*
 * Decrypts a fixed 32-byte buffer into a string each time invoke() runs, splitting it into IV and
 * ciphertext, decrypting with AesDecryptor and ByteTables key bytes, and returning the trimmed
 * UTF-8 text via the shared INSTANCE.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString092 extends Lambda implements Function0 {
    public static final EncryptedString092 INSTANCE = new EncryptedString092();

    public EncryptedString092() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-100, 13, 78, -58, -118, 48, 46, 83, -46, -4, -70, 20, -118, -120, -50, 79, 53, 95, 39, 15, -5, -82, -41, 74, -83, -13, 107, 4, -115, 58, -103, -114};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Indices 16 to 31 hold the 16 bytes of ciphertext; copyOfRange would throw if 32 exceeded
        // the buffer length.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This runs only after decrypt has returned, so the decryptor has already used the key
        // bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
