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

public final class EncryptedStringProvider05 extends Lambda implements Function0 {
    public static final EncryptedStringProvider05 INSTANCE = new EncryptedStringProvider05();

    public EncryptedStringProvider05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            -59, 0, 67, -90, -24, 6, -63, -9, -80, 46, 34, -112, 7, 87, -117, -71,
            -3, -100, 111, 45, 83, -52, 81, 30, 84, 23, -46, -95, 4, -116, 84, 87,
            -77, 28, 26, -26, -39, 99, -45, 51, 70, -84, -11, -85, 108, -56, 25, -79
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
