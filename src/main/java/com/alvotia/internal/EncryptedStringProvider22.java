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

public final class EncryptedStringProvider22 extends Lambda implements Function0 {
    public static final EncryptedStringProvider22 INSTANCE = new EncryptedStringProvider22();

    public EncryptedStringProvider22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            -106, 42, 48, 36, -122, -44, 14, -51, -113, -90, 103, 64, -32, 85, 98, 31,
            69, -10, 45, 8, -101, 69, 54, -18, 80, 116, 36, -38, -5, -24, 63, 56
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
