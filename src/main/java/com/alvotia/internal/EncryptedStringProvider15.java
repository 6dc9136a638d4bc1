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

public final class EncryptedStringProvider15 extends Lambda implements Function0 {
    public static final EncryptedStringProvider15 INSTANCE = new EncryptedStringProvider15();

    public EncryptedStringProvider15() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            45, 44, -38, -20, -110, -98, 37, -83, 112, 20, -126, 56, -58, 127, -26, -86,
            -75, 56, 36, -32, 127, 82, -1, 21, -48, 122, -66, -24, 52, -69, 71, 122
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        keyMaterial.clear();
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
