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

public final class DecryptedStringProvider182 extends Lambda implements Function0 {
    public static final DecryptedStringProvider182 INSTANCE = new DecryptedStringProvider182();

    public DecryptedStringProvider182() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-17, 65, 127, 66, 3, -48, 45, 96, -10, 13, -103, -33, 8, 74, 118, -24, -60, -121, 21, 65, 104, 48, -10, 69, -124, 113, -3, 74, 2, 105, 48, 76, 25, 78, 119, -92, -18, 126, -16, -81, -7, 115, -20, -74, 29, -126, 76, 32, -102, -29, -103, 32, -120, 123, 38, 27, -85, -67, 17, 23, 124, -41, -62, 44, 30, 38, -67, -102, 79, 97, -97, 87, -79, -85, 26, 70, -29, -8, -126, 17}, 0, 16);
        // The end index 80 is exclusive, so bytes 16 through 79 give 64 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-17, 65, 127, 66, 3, -48, 45, 96, -10, 13, -103, -33, 8, 74, 118, -24, -60, -121, 21, 65, 104, 48, -10, 69, -124, 113, -3, 74, 2, 105, 48, 76, 25, 78, 119, -92, -18, 126, -16, -81, -7, 115, -20, -74, 29, -126, 76, 32, -102, -29, -103, 32, -120, 123, 38, 27, -85, -67, 17, 23, 124, -41, -62, 44, 30, 38, -67, -102, 79, 97, -97, 87, -79, -85, 26, 70, -29, -8, -126, 17}, 16, 80);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        // Clearing comes only after the decryptor has been built and used, so the secret bytes are
        // still intact while decryption runs.
        secret.clear();
        // The bytes are read with Charsets.UTF_8, then passed through StringsKt.trim
        // before returning.
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
