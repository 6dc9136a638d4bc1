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

public final class EncryptedStringProvider13 extends Lambda implements Function0 {
    public static final EncryptedStringProvider13 INSTANCE = new EncryptedStringProvider13();

    public EncryptedStringProvider13() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes: indices 0 to 15 are the IV and 16 to 47 the 32 bytes of ciphertext; changing
        // the length means changing the end index below.
        byte[] cipherEnvelope = new byte[]{
            -23, -117, 108, 35, 4, -114, -5, 31, 126, -37, -76, 54, -127, 32, 111, -115,
            -64, 4, 114, -75, -54, -89, -38, -128, 33, -98, 57, 117, -40, 104, 4, -78,
            -96, 58, 119, 101, -70, -27, 89, 55, -18, -60, 31, -15, 0, -38, -5, 37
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
