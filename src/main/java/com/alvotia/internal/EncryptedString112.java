/*
 * Decrypts a fixed 32-byte buffer into a trimmed UTF-8 string each time invoke() runs, using fresh
 * ByteTables key material and AesDecryptor; callers share the INSTANCE singleton.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString112 extends Lambda implements Function0 {
    public static final EncryptedString112 INSTANCE = new EncryptedString112();

    public EncryptedString112() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-32, 47, -57, 9, -52, -74, -13, 39, 115, -64, -47, 25, 120, -123, 72, 29, -62, -121, 115, -17, -30, -73, 63, 6, 63, 114, 49, 104, -17, 23, 79, -39};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Ciphertext spans indices 16 to 31, which is 16 bytes, and it does not overlap the IV
        // slice above.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Clearing waits until decrypt returns, since the decryptor was built from
        // keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
