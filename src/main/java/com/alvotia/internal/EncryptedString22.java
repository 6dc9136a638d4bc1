/*
 * Recovers a string on each invoke() call by decrypting a fixed 32-byte buffer, with the IV in its
 * first 16 bytes, through AesDecryptor and key bytes from ByteTables, then decoding the result as
 * UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString22 extends Lambda implements Function0 {
    public static final EncryptedString22 INSTANCE = new EncryptedString22();

    public EncryptedString22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{61, -66, -14, 93, -96, -121, 45, -89, -85, -77, 58, -57, -125, -20, 25, 97, 105, 4, -43, -37, 9, 80, -125, 19, 13, 35, -77, 18, -34, 77, 88, -57};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Indices 16 to 31 give 16 bytes of ciphertext; the end index 32 is exclusive.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // The key is cleared only after decrypt has used keyMaterial.bytes through the decryptor.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
