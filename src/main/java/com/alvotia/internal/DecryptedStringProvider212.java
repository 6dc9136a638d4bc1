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

public final class DecryptedStringProvider212 extends Lambda implements Function0 {
    public static final DecryptedStringProvider212 INSTANCE = new DecryptedStringProvider212();

    public DecryptedStringProvider212() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{95, -34, -64, 83, 124, -17, 11, -31, -108, 78, 17, -106, -35, -108, -44, 1, -27, -58, -2, 108, 64, -121, -68, -98, 15, 8, 102, -24, 63, -57, -99, 66, 81, -71, -106, -7, 72, 124, 78, 48, 42, -52, 75, -103, -128, -13, 2, -114}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{95, -34, -64, 83, 124, -17, 11, -31, -108, 78, 17, -106, -35, -108, -44, 1, -27, -58, -2, 108, 64, -121, -68, -98, 15, 8, 102, -24, 63, -57, -99, 66, 81, -71, -106, -7, 72, 124, 78, 48, 42, -52, 75, -103, -128, -13, 2, -114}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
