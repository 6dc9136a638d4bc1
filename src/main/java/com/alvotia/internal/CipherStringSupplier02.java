/*
 * Decrypts a 48-byte embedded array into a string each time invoke runs and returns it trimmed.
 * The first 16 bytes are the IV and the remaining 32 are ciphertext. A new secret is built for the
 * call and cleared once decryption has finished. Nothing is cached, so INSTANCE can be invoked
 * repeatedly and gives the same result each time.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier02 extends Lambda implements Function0 {
    public static final CipherStringSupplier02 INSTANCE = new CipherStringSupplier02();

    public CipherStringSupplier02() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                122, 10, -84, 87, -79, 36, 54, -61, 11, 45, 113, 34, -80,
                -94, 95, 111, 122, -61, 101, -42, 67, 13, -98, -97, -64,
                124, 78, -69, 84, 105, -56, 40, 114, -115, -121, -75, -10,
                -62, -9, -37, 54, -65, 87, 50, 14, -95, 88, -41
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Indexes 16 up to but not including 48, so 32 bytes, which is two 16-byte blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // Kotlin's trim drops leading and trailing whitespace, and an all-whitespace result
        // becomes the empty string.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
