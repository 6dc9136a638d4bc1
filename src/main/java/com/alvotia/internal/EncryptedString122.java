/*
 * Recovers a string on each invoke() call from a fixed 48-byte buffer. The first 16 bytes serve as
 * the IV and the rest is decrypted by AesDecryptor with key bytes from ByteTables, then the key is
 * cleared and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString122 extends Lambda implements Function0 {
    public static final EncryptedString122 INSTANCE = new EncryptedString122();

    public EncryptedString122() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-15, -92, 32, -11, -71, -87, -123, 26, -28, -35, -117, 57, 54, -63, 59, 72, -91, 9, -12, 3, 30, -19, 22, -107, 85, -63, -38, -100, 65, 83, 69, 110, 104, 64, -63, -108, 118, 109, -41, 22, 60, 75, 72, 99, 107, -93, -92, 29};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // 48 − 16 gives 32 bytes of ciphertext, indices 16 to 47; the end index equals the buffer
        // length.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // trim produces a CharSequence, so toString() converts it to the String that invoke
        // returns.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
