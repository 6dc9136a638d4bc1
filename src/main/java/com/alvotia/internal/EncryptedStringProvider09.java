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

public final class EncryptedStringProvider09 extends Lambda implements Function0 {
    public static final EncryptedStringProvider09 INSTANCE = new EncryptedStringProvider09();

    public EncryptedStringProvider09() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            -31, -84, 79, -19, -127, 18, 55, 77, 62, -12, 28, 48, 101, -105, 15, -30,
            11, -16, -87, 59, 11, -10, 54, -4, 88, 106, 53, -80, -22, -105, -72, -69,
            -69, 21, -88, -9, 50, 45, 38, -64, 42, 123, -117, 43, -103, 0, 34, 37
        };
        ByteSecret keyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(cipherEnvelope, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(cipherEnvelope, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(keyMaterial.bytes, iv, null);
        byte[] plainText = decryptor.decrypt(cipherText);
        keyMaterial.clear();
        // Leading and trailing whitespace in the decrypted text never reaches the caller.
        return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
    }
}
