/*
 * Recovers a string on every invoke() call by splitting a fixed 32-byte buffer into IV and
 * ciphertext and decrypting it with AesDecryptor and ByteTables key bytes, then decoding the
 * result as UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString042 extends Lambda implements Function0 {
    public static final EncryptedString042 INSTANCE = new EncryptedString042();

    public EncryptedString042() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{11, -18, 110, -70, 69, -123, -78, 94, -89, 96, -24, -93, -18, -64, -78, 36, -109, -8, -10, 13, 118, -66, -3, -29, 52, -91, -75, -26, -24, 1, 99, 99};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // With a 32-byte buffer, the ciphertext slice is 32 − 16 = 16 bytes.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This runs only after the decryptor has been built from keyMaterial.bytes and decrypt has
        // returned.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
