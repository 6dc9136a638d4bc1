/*
 * Yields a fixed string per invoke call: the ByteTables key and the array's first 16 bytes set up
 * AesDecryptor, the body is decrypted, the key holder is cleared and the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString122 extends Lambda implements Function0 {

    public static final DecryptedString122 INSTANCE = new DecryptedString122();

    public DecryptedString122() {
        // Arity 0 marks invoke as taking no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-6, -22, 110, -120, -89, 80, -19, -12, 15, 33, 13, 51, -66, -63, 111, 34, 97, -65, 61, 4, -97, 99, -105, -62, -128, 90, -20, -41, -16, 22, 50, 42};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Here the array is 32 bytes, leaving the 16 at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
