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

public final class EncryptedStringProvider18 extends Lambda implements Function0 {
    public static final EncryptedStringProvider18 INSTANCE = new EncryptedStringProvider18();

    public EncryptedStringProvider18() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            28, 18, -33, -45, 21, 17, -90, 22, 50, -74, -23, 19, -116, -16, -2, 34,
            -75, -20, -43, -123, -27, -97, 7, -7, -128, 127, 72, 65, -53, -102, -68, 70,
            -126, -44, 66, -40, -12, -51, -67, -30, -108, 121, -101, 102, -122, 29, -28, 12
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        // Clears the key only after decrypt returns; if decrypt throws, this line is skipped.
        keyMaterial.clear();
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
