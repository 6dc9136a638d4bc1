/*
 * Yields a fixed string by decrypting a 32-byte embedded array on each call to invoke. The array
 * is split into a 16-byte IV and 16 bytes of ciphertext, which are decrypted with a new secret
 * that is cleared when decrypt returns. The UTF-8 output is trimmed, and every call repeats the
 * full process.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier20 extends Lambda implements Function0 {
    public static final CipherStringSupplier20 INSTANCE = new CipherStringSupplier20();

    public CipherStringSupplier20() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                99, 90, -80, -93, 84, -98, -37, 113, -86, -34, -30, 126,
                -59, -64, -66, -38, -39, -115, -78, 126, -44, -27, -106, -12,
                -44, -74, 96, -11, 39, -92, -18, -15
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The exclusive bound 32 equals the array length, so one block is taken.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 32);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // Placed after decrypt so the secret is unchanged for the whole decryption.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
