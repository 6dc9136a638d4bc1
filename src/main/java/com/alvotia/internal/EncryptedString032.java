/*
 * Decrypts a fixed 32-byte buffer into a trimmed UTF-8 string each time invoke() runs, using key
 * material built from ByteTables and AesDecryptor; INSTANCE lets callers share one zero-argument
 * function object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString032 extends Lambda implements Function0 {
    public static final EncryptedString032 INSTANCE = new EncryptedString032();

    public EncryptedString032() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-59, -57, 16, -95, -65, -4, 21, -83, -81, -128, 118, 65, 73, -55, -72, -26, -17, -5, 63, 78, 18, -108, 122, -74, 23, -119, -112, -41, 34, 119, -39, -104};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Start 16 and end 32 (exclusive) take the last 16 bytes of the 32-byte buffer, so no byte
        // overlaps with the IV.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Clearing waits until decrypt has returned, since the key bytes were handed to the
        // decryptor above.
        keyMaterial.clear();

        // trim yields a CharSequence, so toString() turns it back into the String that invoke
        // returns as Object.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
