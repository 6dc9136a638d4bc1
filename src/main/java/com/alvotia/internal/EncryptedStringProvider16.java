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

public final class EncryptedStringProvider16 extends Lambda implements Function0 {
    public static final EncryptedStringProvider16 INSTANCE = new EncryptedStringProvider16();

    public EncryptedStringProvider16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            -24, -76, 4, -43, -126, -56, -96, 24, -106, -43, 121, 5, 20, 32, -79, -37,
            21, 68, 48, -68, -6, 20, -122, -128, 31, 111, -88, 122, 76, -5, 111, -98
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
