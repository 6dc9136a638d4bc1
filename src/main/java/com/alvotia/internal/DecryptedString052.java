/*
 * Yields a fixed string on each invoke: the ByteTables key and the array's first 16 bytes set up
 * AesDecryptor, the rest is decrypted, the key holder is cleared and the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString052 extends Lambda implements Function0 {

    public static final DecryptedString052 INSTANCE = new DecryptedString052();

    public DecryptedString052() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {20, -118, -22, 13, 42, 40, 1, -27, 59, 100, 79, -6, -70, 77, 14, 34, 85, 35, -90, -112, -98, 76, 121, 7, 85, -70, -123, -40, -118, -105, -16, -111};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // With 32 bytes in all, the body is the 16 bytes at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        // Called once decrypt has returned and the key is no longer read here.
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
