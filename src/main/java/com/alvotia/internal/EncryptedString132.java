/*
 * Decrypts a fixed 64-byte buffer into a string each time invoke() runs, using fresh key material
 * from ByteTables and AesDecryptor, then decodes the result as UTF-8 and trims it. INSTANCE
 * provides a shared zero-argument function object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString132 extends Lambda implements Function0 {
    public static final EncryptedString132 INSTANCE = new EncryptedString132();

    public EncryptedString132() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-54, 107, -7, -71, 80, -50, -52, -1, -28, 49, 6, -118, 40, -64, -53, 108, -122, 43, 95, -79, -69, -27, 74, -35, 81, -24, 35, -38, 61, -37, -31, 59, 17, 108, 39, 44, 2, 72, -56, -102, 122, 119, -51, -11, 3, 36, 18, -64, -20, 102, 105, 89, 93, -70, -33, 113, -36, 126, -5, -69, -78, 79, -88, 14};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The buffer is 64 bytes, so the ciphertext is 64 − 16 = 48 bytes, from index 16 up to the
        // exclusive end 64.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 64);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This follows decrypt because the AesDecryptor constructor reads keyMaterial.bytes;
        // clearing first would change the key bytes used.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
