/*
 * Decrypts a fixed 32-byte buffer into a trimmed UTF-8 string each time invoke() runs, using fresh
 * ByteTables key material and AesDecryptor; INSTANCE serves as a shared zero-argument function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString072 extends Lambda implements Function0 {
    public static final EncryptedString072 INSTANCE = new EncryptedString072();

    public EncryptedString072() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-104, 74, -60, -110, 32, -124, 64, 60, 103, -100, -84, -3, -76, -41, -79, -74, 55, -68, 52, 114, -20, 2, -88, 86, 58, -94, 22, -27, 116, 114, 106, -127};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The ciphertext is the 16 bytes after the IV, indices 16 to 31. The end index 32 is
        // exclusive and equals the buffer length.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // trim returns a CharSequence, so toString() is needed to produce the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
