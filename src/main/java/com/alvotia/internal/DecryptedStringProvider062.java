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

public final class DecryptedStringProvider062 extends Lambda implements Function0 {
    public static final DecryptedStringProvider062 INSTANCE = new DecryptedStringProvider062();

    public DecryptedStringProvider062() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-15, 62, -20, -69, -47, 35, -100, 46, 68, -13, -13, -119, 114, 118, -30, -126, 17, 41, -100, -19, 44, -26, 99, 62, 109, -23, -27, 103, 5, -29, -29, 80, -73, -69, -76, -110, 94, -97, 112, -69, -10, 125, -78, 48, -26, 127, 5, -113}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-15, 62, -20, -69, -47, 35, -100, 46, 68, -13, -13, -119, 114, 118, -30, -126, 17, 41, -100, -19, 44, -26, 99, 62, 109, -23, -27, 103, 5, -29, -29, 80, -73, -69, -76, -110, 94, -97, 112, -69, -10, 125, -78, 48, -26, 127, 5, -113}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
