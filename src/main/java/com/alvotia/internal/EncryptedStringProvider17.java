/*
 * Each invoke call rebuilds the key through ByteTables, splits the embedded envelope into a
 * 16-byte IV and the ciphertext, decrypts with AesDecryptor and returns the UTF-8 text with
 * surrounding whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringProvider17 extends Lambda implements Function0 {
    public static final EncryptedStringProvider17 INSTANCE = new EncryptedStringProvider17();

    public EncryptedStringProvider17() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            61, -110, -27, -115, -67, 19, -57, 122, 94, -64, -120, -120, -111, 55, -77, 107,
            101, -115, -92, 86, -81, 64, -63, -77, -49, 3, -53, 87, 112, 57, -118, -28,
            41, -12, 67, 38, 68, -59, 8, 6, 69, -124, 59, -68, -67, -60, -128, 17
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
