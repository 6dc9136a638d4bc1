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

public final class EncryptedStringProvider04 extends Lambda implements Function0 {
    public static final EncryptedStringProvider04 INSTANCE = new EncryptedStringProvider04();

    public EncryptedStringProvider04() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes: indices 0 to 15 are the IV and 16 to 31 the 16-byte ciphertext; copyOfRange
        // throws if an end index passes the array length.
        byte[] cipherEnvelope = new byte[]{
            72, -58, 14, -11, -52, 127, -105, -109, -86, -53, -73, 86, 26, 35, -108, 53,
            -28, -111, -43, -50, -103, -40, 62, 39, -123, 98, 63, 8, 53, -95, 1, -21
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
