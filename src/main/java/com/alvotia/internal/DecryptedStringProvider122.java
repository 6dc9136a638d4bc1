/*
 * Supplies one fixed string through a shared zero-argument Kotlin function: each invoke takes
 * fresh secret bytes from ByteTables, decrypts an embedded byte array with AesDecryptor, clears
 * the secret and returns trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider122 extends Lambda implements Function0 {
    public static final DecryptedStringProvider122 INSTANCE = new DecryptedStringProvider122();

    public DecryptedStringProvider122() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{21, -58, 100, -7, 60, 72, -47, 95, -127, -55, 83, 16, 14, -28, 124, 108, 120, 114, 120, 40, -99, 112, -99, -45, 119, 28, 67, 67, 4, 0, 53, -25}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must match the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{21, -58, 100, -7, 60, 72, -47, 95, -127, -55, 83, 16, 14, -28, 124, 108, 120, 114, 120, 40, -99, 112, -99, -45, 119, 28, 67, 67, 4, 0, 53, -25}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
