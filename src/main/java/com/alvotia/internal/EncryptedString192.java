/*
 * Decrypts a fixed 32-byte buffer into a trimmed UTF-8 string each time invoke() runs, splitting
 * off the IV, decrypting with AesDecryptor using fresh ByteTables key material, and clearing that
 * key afterwards.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString192 extends Lambda implements Function0 {
    public static final EncryptedString192 INSTANCE = new EncryptedString192();

    public EncryptedString192() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{121, -5, 26, -120, -32, -99, -51, -64, 17, 28, -25, 1, -4, -104, 61, 121, -37, 102, 17, -43, 106, 103, -3, -22, -93, 91, -14, -9, 126, -85, -12, -108};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Ciphertext runs from index 16 to the exclusive end 32, which is 16 bytes.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // Whitespace at both ends of the decoded text is removed, and toString() turns trim's
        // CharSequence back into a String.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
