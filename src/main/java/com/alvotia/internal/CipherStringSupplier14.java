/*
 * Decrypts a 64-byte embedded array into a string each time invoke runs. Bytes 0 to 15 are the IV
 * and bytes 16 to 63 are the ciphertext. The secret is created for the call and cleared after
 * decrypt returns. The plaintext is decoded as UTF-8 and trimmed, and INSTANCE caches nothing, so
 * every call repeats the decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier14 extends Lambda implements Function0 {
    public static final CipherStringSupplier14 INSTANCE = new CipherStringSupplier14();

    public CipherStringSupplier14() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                34, -128, -39, 72, 43, 107, 89, -83, -34, 83, 121, 92,
                104, 74, -83, 22, -26, 44, 36, -127, -3, -2, 45, -74,
                10, 2, 124, 63, 25, -16, -127, -82, -124, 31, -88, 55,
                -37, -73, 110, -90, -32, -44, -1, -6, -102, 85, 58, -105,
                120, -63, -8, 75, 46, 37, -20, -1, -66, -81, -61, -112,
                26, -56, 107, 29
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Example: the array has 64 bytes and the IV takes 16, leaving 64 - 16 = 48 ciphertext
        // bytes, or three 16-byte blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 64);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // Runs once plainBytes exists, because the decryptor was given secret.bytes.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // Kotlin's trim removes leading and trailing whitespace, and toString turns its
        // CharSequence into a String.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
