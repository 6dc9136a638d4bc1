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

public final class DecryptedStringProvider192 extends Lambda implements Function0 {
    public static final DecryptedStringProvider192 INSTANCE = new DecryptedStringProvider192();

    public DecryptedStringProvider192() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{15, 59, 49, -118, -99, -36, 33, 126, -71, -49, 95, 21, 21, -99, -44, -18, -128, -18, -73, 98, -17, -88, 52, -94, 71, -121, 0, 122, -76, 121, -96, -59}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{15, 59, 49, -118, -99, -36, 33, 126, -71, -49, 95, 21, 21, -99, -44, -18, -128, -18, -73, 98, -17, -88, 52, -94, 71, -121, 0, 122, -76, 121, -96, -59}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
