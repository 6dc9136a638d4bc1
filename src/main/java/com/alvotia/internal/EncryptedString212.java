/*
 * Decrypts a fixed 32-byte buffer into a string each time invoke() runs, using AesDecryptor with
 * fresh ByteTables key material, then returns the trimmed UTF-8 text through the shared INSTANCE.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString212 extends Lambda implements Function0 {
    public static final EncryptedString212 INSTANCE = new EncryptedString212();

    public EncryptedString212() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-37, 10, -10, 8, -27, -114, 48, -82, -30, -21, 46, -3, -84, 4, -15, -25, 97, 87, 15, -82, -49, 5, 105, 65, 46, -92, -82, 86, -2, 64, -68, -35};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The 32-byte buffer leaves 16 bytes of ciphertext at indices 16 to 31.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // This runs after decrypt returns, because the constructor above reads keyMaterial.bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
