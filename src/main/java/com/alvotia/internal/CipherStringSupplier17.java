/*
 * Produces a fixed string by decrypting 48 embedded bytes each time invoke is called. Indexes 0 to
 * 15 form the IV and 16 to 47 the ciphertext. A secret obtained for the call goes to the decryptor
 * and is cleared once decrypt has returned. The decoded UTF-8 text is returned trimmed, and
 * nothing is cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier17 extends Lambda implements Function0 {
    public static final CipherStringSupplier17 INSTANCE = new CipherStringSupplier17();

    public CipherStringSupplier17() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                90, -124, 49, -45, 98, 33, -106, -15, -108, 62, -88, -7,
                -73, 62, 42, 95, -29, 97, -84, 111, -23, -77, 99, 9,
                37, -67, -16, -35, 32, 0, -108, 112, -52, -119, -8, 121,
                44, 109, 24, 112, -73, 7, 57, 38, 112, 80, 18, -84
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Worked split: 48 - 16 = 32 bytes of ciphertext, two blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        // Malformed UTF-8 sequences decode to replacement characters.
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
