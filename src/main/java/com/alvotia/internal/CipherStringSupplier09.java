/*
 * Returns a fixed string by decrypting a 32-byte embedded array on each call to invoke. The first
 * 16 bytes are used as the IV and the final 16 as a single block of ciphertext. The secret is
 * created per call and cleared after decryption. The UTF-8 result is trimmed and nothing is
 * cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier09 extends Lambda implements Function0 {
    public static final CipherStringSupplier09 INSTANCE = new CipherStringSupplier09();

    public CipherStringSupplier09() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                87, 35, -85, -127, 86, 63, -79, -107, 107, -33, -19, -98,
                -1, -61, 127, 9, -110, 2, 41, -27, 14, -47, -124, -106,
                41, -100, 8, -18, -128, -65, 46, -76
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        // The first 16 bytes become the IV, and the exclusive bound means index 16 begins the
        // ciphertext.
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 32);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // This runs only after plainBytes is produced, because the decryptor was handed
        // secret.bytes.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
