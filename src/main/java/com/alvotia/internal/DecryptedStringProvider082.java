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

public final class DecryptedStringProvider082 extends Lambda implements Function0 {
    public static final DecryptedStringProvider082 INSTANCE = new DecryptedStringProvider082();

    public DecryptedStringProvider082() {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-97, 75, -57, 77, 104, 38, -125, 46, -23, -15, 86, -110, -93, -104, -66, -7, -51, 77, 12, 18, -112, 69, 68, 20, 56, -117, 45, 41, 49, -2, 38, -54, -48, 113, 14, -33, -115, -122, 46, -27, -99, -9, -89, 26, 3, 81, 13, 14}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-97, 75, -57, 77, 104, 38, -125, 46, -23, -15, 86, -110, -93, -104, -66, -7, -51, 77, 12, 18, -112, 69, 68, 20, 56, -117, 45, 41, 49, -2, 38, -54, -48, 113, 14, -33, -115, -122, 46, -27, -99, -9, -89, 26, 3, 81, 13, 14}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
