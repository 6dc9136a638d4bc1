/*
 * Recovers a string on every invoke() call by decrypting a fixed 48-byte buffer with key bytes
 * from ByteTables through AesDecryptor, then decoding the result as UTF-8 and trimming it;
 * INSTANCE is the shared zero-argument function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString202 extends Lambda implements Function0 {
    public static final EncryptedString202 INSTANCE = new EncryptedString202();

    public EncryptedString202() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-9, 12, 61, -73, -93, 38, -65, -20, 85, -66, 77, -55, -17, 64, -108, 47, -85, -54, 46, -110, 100, 30, -111, -94, 27, 120, 20, -11, -44, 7, 30, -82, 119, -14, 11, -62, -28, 119, 67, -43, -76, -94, 6, -48, -4, 67, 96, 121};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // 48 − 16 gives 32 bytes of ciphertext at indices 16 to 47; copyOfRange would throw if the
        // end index passed the buffer length.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Clearing follows decrypt because the decryptor uses these key bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
