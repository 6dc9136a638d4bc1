/*
 * Recovers a string on every invoke() call by decrypting a fixed 32-byte buffer with key material
 * from ByteTables through AesDecryptor, then decoding it as UTF-8 and trimming it; INSTANCE is the
 * shared zero-argument function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString102 extends Lambda implements Function0 {
    public static final EncryptedString102 INSTANCE = new EncryptedString102();

    public EncryptedString102() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{64, -36, 66, -103, -34, 90, 121, 6, 91, -122, 72, 127, -114, -65, 61, -24, -84, -106, -64, -4, 23, -64, 30, -31, 124, 60, -16, -34, 85, 16, -60, -117};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The 32-byte buffer yields 16 bytes of ciphertext after the 16-byte IV.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // Whitespace at either end of the decoded text is removed before the value is returned as
        // Object.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
