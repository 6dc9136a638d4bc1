/*
 * Produces one string per invoke call: a fixed byte envelope is split into IV and ciphertext,
 * decrypted with a key from a freshly built ByteSecret, and decoded as trimmed UTF-8 text; nothing
 * is cached between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringProvider10 extends Lambda implements Function0 {
    public static final EncryptedStringProvider10 INSTANCE = new EncryptedStringProvider10();

    public EncryptedStringProvider10() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            93, -118, -49, -11, -24, 32, 65, -101, -86, -62, 36, -83, -118, -33, -28, -76,
            -80, -121, -59, -44, -44, -47, -25, -113, -60, -73, -8, 1, 98, -103, -33, -46,
            -27, 13, -22, 24, -67, -56, -124, -63, -60, -60, 70, -7, 70, -3, 0, -128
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
