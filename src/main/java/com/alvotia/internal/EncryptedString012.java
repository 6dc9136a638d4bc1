/*
 * Returns a string that is recovered on every invoke() call by splitting a fixed 32-byte buffer
 * into IV and ciphertext, decrypting it with AesDecryptor and key bytes from ByteTables, then
 * decoding it as UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString012 extends Lambda implements Function0 {
    public static final EncryptedString012 INSTANCE = new EncryptedString012();

    public EncryptedString012() {
        // Arity 0 tells the Lambda base class that invoke takes no arguments, which matches
        // Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-74, -83, -20, -73, 109, -92, 107, 43, 70, 57, 106, -123, -79, 117, -65, -113, -22, 50, -28, 110, -122, 54, -91, -33, 57, -70, -89, -100, 5, -20, -86, 105};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The buffer is 32 bytes, so the ciphertext is the 16 bytes at indices 16 to 31, because
        // the end index is exclusive.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This call comes after decrypt because the AesDecryptor constructor above reads
        // keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
