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

public final class DecryptedStringProvider072 extends Lambda implements Function0 {
    public static final DecryptedStringProvider072 INSTANCE = new DecryptedStringProvider072();

    public DecryptedStringProvider072() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-106, 112, 127, -26, 34, 67, -29, 42, -11, 25, -12, 47, -70, 63, 10, -65, 14, -102, 83, 53, -23, -43, -115, -30, 87, 85, -83, 28, 25, 104, 29, 28, 62, -122, 77, -49, -118, -62, -68, -115, 22, 80, -32, -30, 1, -83, 116, 118}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-106, 112, 127, -26, 34, 67, -29, 42, -11, 25, -12, 47, -70, 63, 10, -65, 14, -102, 83, 53, -23, -43, -115, -30, 87, 85, -83, 28, 25, 104, 29, 28, 62, -122, 77, -49, -118, -62, -68, -115, 22, 80, -32, -30, 1, -83, 116, 118}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
