/*
 * Turns 48 embedded bytes into a string each time invoke is called. The first 16 bytes are the IV
 * and the remaining 32 are ciphertext. A secret created for the call is passed to the decryptor
 * and cleared after decrypt returns. The decoded UTF-8 text is returned trimmed, and INSTANCE
 * caches no result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier21 extends Lambda implements Function0 {
    public static final CipherStringSupplier21 INSTANCE = new CipherStringSupplier21();

    public CipherStringSupplier21() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                -34, 72, -87, -15, -67, -51, 78, 69, 49, -66, 51, 72,
                -8, 98, 29, 19, 25, -53, 17, -37, -85, 119, -6, 1,
                -5, 3, -95, 54, -4, -66, -85, 96, -115, 75, 111, -10,
                98, -75, -80, 8, 78, -51, -33, 61, -49, 124, 115, 90
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Bytes 16 to 47: 48 - 16 = 32, which is two 16-byte blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // Whitespace-only plaintext would come back as the empty string.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
