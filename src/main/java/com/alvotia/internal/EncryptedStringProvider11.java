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

public final class EncryptedStringProvider11 extends Lambda implements Function0 {
    public static final EncryptedStringProvider11 INSTANCE = new EncryptedStringProvider11();

    public EncryptedStringProvider11() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            21, -9, 71, 18, 2, -26, -40, 127, 90, 53, -4, 47, -99, 123, 113, 11,
            43, -105, -124, 65, -69, -48, 29, 126, -9, -18, 14, -8, -25, 115, -70, 82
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
