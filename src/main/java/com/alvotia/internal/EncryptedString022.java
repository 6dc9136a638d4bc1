/*
 * Recovers a string on each invoke() call by decrypting a fixed 48-byte buffer with fresh key
 * material from ByteTables and AesDecryptor, then trimming the UTF-8 text; callers share the
 * INSTANCE singleton as a zero-argument function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString022 extends Lambda implements Function0 {
    public static final EncryptedString022 INSTANCE = new EncryptedString022();

    public EncryptedString022() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-6, -118, -15, -64, 1, -120, -66, 60, 99, 46, -65, -120, 14, 49, -92, 46, 74, 74, -70, 81, -68, 43, -9, 108, -70, -76, -53, -99, 15, -15, 95, 90, 27, -36, 97, 18, 93, -81, 63, -6, -122, -65, -5, 114, -63, -29, -105, -41};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // A 48-byte buffer minus the 16-byte IV leaves 32 bytes of ciphertext at indices 16 to 47.
        // The end index must match the buffer length, or copyOfRange throws.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
