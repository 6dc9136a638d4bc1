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

public final class DecryptedStringProvider032 extends Lambda implements Function0 {
    public static final DecryptedStringProvider032 INSTANCE = new DecryptedStringProvider032();

    public DecryptedStringProvider032() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{75, -95, 0, 45, 78, 76, 24, -103, -63, -65, -119, 9, 56, 51, -80, -90, 49, 58, -61, -31, -109, 112, -70, -32, 33, 101, 3, -23, 71, 21, 58, -53}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must match the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{75, -95, 0, 45, 78, 76, 24, -103, -63, -65, -119, 9, 56, 51, -80, -90, 49, 58, -61, -31, -109, 112, -70, -32, 33, 101, 3, -23, 71, 21, 58, -53}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
