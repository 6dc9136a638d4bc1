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

public final class EncryptedStringProvider21 extends Lambda implements Function0 {
    public static final EncryptedStringProvider21 INSTANCE = new EncryptedStringProvider21();

    public EncryptedStringProvider21() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            -81, 37, -31, 36, -41, 77, -79, -47, -122, -119, -70, -37, -4, 85, 96, -10,
            121, 76, -118, -26, -99, -38, -117, 59, 118, -6, 104, 75, -25, 26, 55, 91,
            0, 99, 94, 20, 80, 94, -4, 97, -17, 117, 92, 110, -126, -12, 49, 41
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        // Leading and trailing whitespace in the decrypted text never reaches the caller.
        keyMaterial.clear();
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
