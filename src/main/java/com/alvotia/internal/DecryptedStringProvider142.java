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

public final class DecryptedStringProvider142 extends Lambda implements Function0 {
    public static final DecryptedStringProvider142 INSTANCE = new DecryptedStringProvider142();

    public DecryptedStringProvider142() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-110, 51, -20, 24, 112, -92, 98, 32, 49, 32, -92, -102, -8, 13, 100, -33, -64, -60, -109, 14, -106, -56, 46, 29, -42, -24, -80, -24, 76, -13, 98, -84, 67, -60, 114, 50, -1, 127, -58, 6, -26, 100, 96, 58, -5, -108, -98, 101}, 0, 16);
        // The end index 48 is exclusive, so bytes 16 through 47 give 32 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-110, 51, -20, 24, 112, -92, 98, 32, 49, 32, -92, -102, -8, 13, 100, -33, -64, -60, -109, 14, -106, -56, 46, 29, -42, -24, -80, -24, 76, -13, 98, -84, 67, -60, 114, 50, -1, 127, -58, 6, -26, 100, 96, 58, -5, -108, -98, 101}, 16, 48);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        secret.clear();
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
