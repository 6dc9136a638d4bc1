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

public final class EncryptedStringProvider02 extends Lambda implements Function0 {
    public static final EncryptedStringProvider02 INSTANCE = new EncryptedStringProvider02();

    public EncryptedStringProvider02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            78, 20, 35, -115, 63, 96, 0, -41, 16, 18, 126, 79, 33, 76, -126, 83,
            75, -20, -88, 98, 57, 114, -37, -112, -25, -90, 62, 88, -41, 27, 124, -103,
            98, -21, 62, -126, -37, 107, 122, -19, 30, -94, 35, -98, 20, 47, 69, 2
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
