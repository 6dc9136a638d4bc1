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

public final class DecryptedStringProvider152 extends Lambda implements Function0 {
    public static final DecryptedStringProvider152 INSTANCE = new DecryptedStringProvider152();

    public DecryptedStringProvider152() {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-121, 121, 84, 84, 92, 77, 94, 80, 89, -119, 102, 64, -35, -17, -52, 19, -71, 23, 83, 75, 59, 60, -120, -7, -39, 35, 68, -55, 15, 105, -83, -22, -92, -100, 98, 5, 36, 84, 47, 111, -17, -83, -45, 75, 44, -111, 113, 76}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-121, 121, 84, 84, 92, 77, 94, 80, 89, -119, 102, 64, -35, -17, -52, 19, -71, 23, 83, 75, 59, 60, -120, -7, -39, 35, 68, -55, 15, 105, -83, -22, -92, -100, 98, 5, 36, 84, 47, 111, -17, -83, -45, 75, 44, -111, 113, 76}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
