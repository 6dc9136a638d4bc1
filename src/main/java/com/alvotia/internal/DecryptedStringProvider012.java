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

public final class DecryptedStringProvider012 extends Lambda implements Function0 {
    public static final DecryptedStringProvider012 INSTANCE = new DecryptedStringProvider012();

    public DecryptedStringProvider012() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{5, -50, -103, -115, -1, 98, 46, 87, -70, -122, 95, -13, -14, -114, 9, -61, 38, -17, 47, -19, 20, -45, 66, -33, -16, 28, 79, -57, 106, -44, 1, -63}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{5, -50, -103, -115, -1, 98, 46, 87, -70, -122, 95, -13, -14, -114, 9, -61, 38, -17, 47, -19, 20, -45, 66, -33, -16, 28, 79, -57, 106, -44, 1, -63}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
