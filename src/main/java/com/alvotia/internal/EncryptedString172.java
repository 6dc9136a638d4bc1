/*
 * Decrypts a fixed 64-byte buffer into a string each time invoke() runs. The first 16 bytes are
 * the IV and the other 48 are decrypted by AesDecryptor with fresh key bytes from ByteTables,
 * after which the key is cleared and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString172 extends Lambda implements Function0 {
    public static final EncryptedString172 INSTANCE = new EncryptedString172();

    public EncryptedString172() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{33, 81, -53, 13, -44, 67, 50, -10, -107, -66, -54, 49, -29, 93, 69, 105, 28, 86, 74, -40, 124, 19, 18, 102, -8, -5, -108, -91, -28, -51, 32, 31, 30, -87, 125, 49, 25, 6, -109, -110, 70, -116, 93, 78, 84, -80, -92, 19, -99, -46, -100, 124, -3, -125, 121, 105, -40, 17, -77, -88, 95, 88, 21, 10};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // 64 − 16 leaves 48 bytes of ciphertext, indices 16 to 63.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 64);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // The key is cleared only after decrypt returns, since the constructor above took
        // keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
