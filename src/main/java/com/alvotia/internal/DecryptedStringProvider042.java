/*
 * Supplies one fixed string through a shared zero-argument Kotlin function: each invoke takes
 * fresh secret bytes from ByteTables, decrypts an embedded byte array with AesDecryptor, clears
 * the secret and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider042 extends Lambda implements Function0 {
    public static final DecryptedStringProvider042 INSTANCE = new DecryptedStringProvider042();

    public DecryptedStringProvider042() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{21, 79, -16, -75, 13, -126, -20, -112, 123, -99, -22, 104, 57, 104, -28, -63, 82, 49, -117, -42, -79, 7, -39, -67, 43, 41, -3, 110, 99, 35, 104, 33, -86, 77, 110, 56, 117, -112, 5, 112, -79, 77, 74, -123, 24, -5, -96, 11}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{21, 79, -16, -75, 13, -126, -20, -112, 123, -99, -22, 104, 57, 104, -28, -63, 82, 49, -117, -42, -79, 7, -39, -67, 43, 41, -3, 110, 99, 35, 104, 33, -86, 77, 110, 56, 117, -112, 5, 112, -79, 77, 74, -123, 24, -5, -96, 11}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
