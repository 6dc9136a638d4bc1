/*
 * Decrypts a one-block ciphertext from a 32-byte literal into text on each invoke. The literal's
 * leading 16 bytes form the IV, a ByteTables key performs the decryption and is then cleared, and
 * the plaintext is decoded as UTF-8 with outer whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32G extends Lambda implements Function0 {
    public static final LazyDecryptedString32G INSTANCE = new LazyDecryptedString32G();

    public LazyDecryptedString32G() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-44, 91, 107, 31, 121, 3, 31, -9, -51, 39, -15, 80, -107, 46, -40, 20, 43, -14, 61, 60, -71, -94, 100, 81, -37, 18, -34, -125, 83, -41, 30, -13}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{-44, 91, 107, 31, 121, 3, 31, -9, -51, 39, -15, 80, -107, 46, -40, 20, 43, -14, 61, 60, -71, -94, 100, 81, -37, 18, -34, -125, 83, -41, 30, -13}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        // Leading and trailing whitespace in the decoded text is dropped.
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
