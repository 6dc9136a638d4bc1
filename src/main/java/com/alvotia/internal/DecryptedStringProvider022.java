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

public final class DecryptedStringProvider022 extends Lambda implements Function0 {
    public static final DecryptedStringProvider022 INSTANCE = new DecryptedStringProvider022();

    public DecryptedStringProvider022() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-80, -123, 75, -75, -31, -25, -103, 111, 30, 44, -66, 15, -106, 1, 5, 56, -11, -96, 115, -68, 48, -58, 61, 91, -38, 109, -121, -28, -26, 113, 105, -36, -52, 43, 47, 8, -37, -123, -76, 107, 33, -85, -45, 18, -117, 56, 101, -95}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-80, -123, 75, -75, -31, -25, -103, 111, 30, 44, -66, 15, -106, 1, 5, 56, -11, -96, 115, -68, 48, -58, 61, 91, -38, 109, -121, -28, -26, 113, 105, -36, -52, 43, 47, 8, -37, -123, -76, 107, 33, -85, -45, 18, -117, 56, 101, -95}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
