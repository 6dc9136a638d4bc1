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

public final class DecryptedStringProvider172 extends Lambda implements Function0 {
    public static final DecryptedStringProvider172 INSTANCE = new DecryptedStringProvider172();

    public DecryptedStringProvider172() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{22, 25, -35, -113, -120, 52, 31, -125, 18, -63, 76, 93, 85, 72, -121, -52, 124, 35, 30, 50, -65, 76, 125, -71, 54, 59, -65, -17, -92, -77, -127, -51}, 0, 16);
        // The end index 32 is exclusive, so bytes 16 through 31 give 16 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{22, 25, -35, -113, -120, 52, 31, -125, 18, -63, 76, 93, 85, 72, -121, -52, 124, 35, 30, 50, -65, 76, 125, -71, 54, 59, -65, -17, -92, -77, -127, -51}, 16, 32);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
