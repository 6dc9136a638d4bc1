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

public final class DecryptedStringProvider22 extends Lambda implements Function0 {
    public static final DecryptedStringProvider22 INSTANCE = new DecryptedStringProvider22();

    public DecryptedStringProvider22() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{66, -42, -60, 71, -37, -77, 44, 29, -78, 121, -30, -55, 38, 65, -101, 6, -86, 22, 2, -63, 126, 79, -60, 5, -108, -104, -60, -87, -109, -76, 36, 3}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{66, -42, -60, 71, -37, -77, 44, 29, -78, 121, -30, -55, 38, 65, -101, 6, -86, 22, 2, -63, 126, 79, -60, 5, -108, -104, -60, -87, -109, -76, 36, 3}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
