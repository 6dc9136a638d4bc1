/*
 * Recovers a string on each invoke() call by decrypting a fixed 32-byte buffer with key material
 * from ByteTables through AesDecryptor, then decoding the result as UTF-8 and trimming it;
 * INSTANCE serves as a shared zero-argument function.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString162 extends Lambda implements Function0 {
    public static final EncryptedString162 INSTANCE = new EncryptedString162();

    public EncryptedString162() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{24, -66, -101, -35, 50, -42, 37, -56, 127, 122, -40, 26, -17, -62, 78, 124, -123, 22, 98, -36, 34, -6, 45, -80, -50, 81, 35, -26, 35, -6, -45, -54};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The 16 bytes at indices 16 to 31 are the ciphertext; 32 is exclusive and equals the
        // buffer length.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // trim returns a CharSequence, so toString() yields the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
