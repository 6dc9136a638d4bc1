/*
 * Returns a string decrypted from the embedded byte envelope on every invoke call, using the
 * leading 16 bytes as IV and a key from a new ByteSecret that is cleared afterwards; no result is
 * kept between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringProvider12 extends Lambda implements Function0 {
    public static final EncryptedStringProvider12 INSTANCE = new EncryptedStringProvider12();

    public EncryptedStringProvider12() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 64 bytes: indices 0 to 15 form the IV and 16 to 63 the 48-byte ciphertext, so the slice
        // bounds below must track this length.
        byte[] cipherEnvelope = new byte[]{
            -72, -123, -113, 45, -3, 96, -45, 32, -15, 72, 113, 39, 84, 115, -41, 112,
            19, 53, 119, -25, 110, -3, 104, -116, 92, -95, 52, -62, -12, 38, -94, 73,
            117, 45, -41, -84, -122, 10, -108, -45, 10, 100, 24, 123, -54, -59, 118, -16,
            12, 14, 33, 122, -18, 121, 72, -24, -52, -117, 28, -44, -54, -80, -70, -85
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 64);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        // Clears the key only after decrypt returns; if decrypt throws, this line is skipped.
        keyMaterial.clear();
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
