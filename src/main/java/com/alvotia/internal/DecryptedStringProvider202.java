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

public final class DecryptedStringProvider202 extends Lambda implements Function0 {
    public static final DecryptedStringProvider202 INSTANCE = new DecryptedStringProvider202();

    public DecryptedStringProvider202() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{55, -114, -109, 34, -54, 13, 123, 90, 53, 49, 110, -12, -20, 55, -8, 100, 4, 107, 117, 71, -29, 56, 94, 55, -96, 114, -110, -70, -124, -33, 39, 33, 63, 77, 29, 55, 126, 56, -28, 125, 101, -34, -81, 77, 99, -128, -20, -19}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{55, -114, -109, 34, -54, 13, 123, 90, 53, 49, 110, -12, -20, 55, -8, 100, 4, 107, 117, 71, -29, 56, 94, 55, -96, 114, -110, -70, -124, -33, 39, 33, 63, 77, 29, 55, 126, 56, -28, 125, 101, -34, -81, 77, 99, -128, -20, -19}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
