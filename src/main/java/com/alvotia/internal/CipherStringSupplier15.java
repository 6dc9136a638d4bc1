/*
 * Returns one string decrypted on demand from 48 embedded bytes. The first 16 bytes act as the IV
 * and the other 32 as ciphertext. Each invoke builds its own secret, passes it to the decryptor,
 * and clears it when decrypt returns. The UTF-8 text is trimmed before it is returned, and no
 * value is cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier15 extends Lambda implements Function0 {
    public static final CipherStringSupplier15 INSTANCE = new CipherStringSupplier15();

    public CipherStringSupplier15() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                122, 76, -15, 41, -3, 110, 9, 72, -88, -86, 80, 86,
                -87, -76, 67, 102, 37, -114, -1, 96, -51, 52, 102, -120,
                54, 32, 47, -124, -16, -6, 39, -46, -128, -90, -98, 90,
                -71, -25, -41, 89, 37, 121, 66, -112, 8, 101, -67, 77
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Indexes 16 to 47: 32 bytes, or two blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // A plaintext that is all whitespace would trim to the empty string.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
