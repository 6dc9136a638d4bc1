/*
 * Holds one encrypted string and rebuilds it each time invoke runs, using the first 16 bytes as
 * IV, the remainder as cipher text and key bytes from ByteTables.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider03 extends Lambda implements Function0 {
    public static final DecryptedStringProvider03 INSTANCE = new DecryptedStringProvider03();

    public DecryptedStringProvider03() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {46, 116, 61, -62, -4, -60, 51, -67, 81, 109, -46, -20, 31, 95, 30, -66, -34, -53, 18, -72, -9, -89, 99, -99, -9, 80, -82, -65, 27, -17, -107, -81};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16 to 32 leave only 16 bytes of cipher text after the IV.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Called once decrypt has returned, before the string is built.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
