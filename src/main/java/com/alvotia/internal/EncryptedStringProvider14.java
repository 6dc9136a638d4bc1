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

public final class EncryptedStringProvider14 extends Lambda implements Function0 {
    public static final EncryptedStringProvider14 INSTANCE = new EncryptedStringProvider14();

    public EncryptedStringProvider14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            91, -118, 108, 59, -92, 54, 23, -64, -105, -69, 39, 55, -115, 68, -84, -72,
            -89, -99, 85, -103, 84, 78, 127, 1, 108, -101, 43, 119, 8, -76, -105, -84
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
