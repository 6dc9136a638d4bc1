/*
 * Recovers a string on each invoke() call by decrypting a fixed 32-byte buffer with AesDecryptor
 * and key bytes from ByteTables, then decoding it as UTF-8 and trimming it; callers share the
 * INSTANCE singleton.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString182 extends Lambda implements Function0 {
    public static final EncryptedString182 INSTANCE = new EncryptedString182();

    public EncryptedString182() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-73, -47, 45, 91, -122, 0, -25, -50, -105, -18, 47, -51, 92, 15, -114, 121, -41, -115, -41, -85, 34, -51, -73, 102, 75, 3, -71, 25, 123, 95, 79, -78};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // With a 32-byte buffer, the ciphertext is the 16 bytes following the IV.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This comes after decrypt because the decryptor was built from keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
