/*
 * Recovers a string on every invoke() call by decrypting a fixed 48-byte buffer with AesDecryptor
 * and ByteTables key bytes, clearing the key, and returning the trimmed UTF-8 text; nothing is
 * cached between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString142 extends Lambda implements Function0 {
    public static final EncryptedString142 INSTANCE = new EncryptedString142();

    public EncryptedString142() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{29, 64, -81, 102, -3, 74, 48, -122, 30, 77, -3, -60, 7, 49, -97, -16, -112, -12, -15, 22, 83, -4, 15, -20, -30, -80, -18, 126, 65, 85, 48, -17, 27, 4, 83, -18, 40, -3, 34, 47, 102, -69, -13, -97, -112, -83, -73, 73};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // After the 16-byte IV, the remaining 32 bytes (indices 16 to 47) are the ciphertext.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // Leading and trailing whitespace is removed, and toString() turns the CharSequence from
        // trim into a String.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
