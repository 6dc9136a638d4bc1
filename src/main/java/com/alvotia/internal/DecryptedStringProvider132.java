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

public final class DecryptedStringProvider132 extends Lambda implements Function0 {
    public static final DecryptedStringProvider132 INSTANCE = new DecryptedStringProvider132();

    public DecryptedStringProvider132() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-17, -47, -27, -77, 117, -42, 50, -63, 76, -61, 63, 73, 72, 92, 1, 60, 26, 85, 51, 106, -121, 9, 76, -38, 5, 96, 15, 0, 69, -73, -84, -65}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must match the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-17, -47, -27, -77, 117, -42, 50, -63, 76, -61, 63, 73, 72, 92, 1, 60, 26, 85, 51, 106, -121, 9, 76, -38, 5, 96, 15, 0, 69, -73, -84, -65}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
