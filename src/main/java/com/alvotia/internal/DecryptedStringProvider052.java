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

public final class DecryptedStringProvider052 extends Lambda implements Function0 {
    public static final DecryptedStringProvider052 INSTANCE = new DecryptedStringProvider052();

    public DecryptedStringProvider052() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-109, -6, -31, 17, -107, 71, -23, -56, 97, -41, -23, -89, 54, -77, -87, 8, -87, -72, -91, 51, -66, -33, 27, 7, -21, -115, -92, 19, -32, -2, -55, -35, 89, 68, 89, -14, -112, 64, -9, 5, -44, 65, -64, -24, -22, 126, 11, 81, 18, -63, 87, -79, 123, -21, 123, 85, -50, -45, -41, -17, -103, 87, -67, 0, -75, 4, 27, 103, -81, -99, -11, 23, -36, -102, -109, -108, -93, -45, 68, -37}, 0, 16);
        // The end index 80 is exclusive, so bytes 16 through 79 give 64 bytes of cipher text; this
        // literal must stay identical to the one the IV is cut from.
        byte[] cipherText = ArraysKt.copyOfRange(new byte[]{-109, -6, -31, 17, -107, 71, -23, -56, 97, -41, -23, -89, 54, -77, -87, 8, -87, -72, -91, 51, -66, -33, 27, 7, -21, -115, -92, 19, -32, -2, -55, -35, 89, 68, 89, -14, -112, 64, -9, 5, -44, 65, -64, -24, -22, 126, 11, 81, 18, -63, 87, -79, 123, -21, 123, 85, -50, -45, -41, -17, -103, 87, -67, 0, -75, 4, 27, 103, -81, -99, -11, 23, -36, -102, -109, -108, -93, -45, 68, -37}, 16, 80);
        byte[] plainBytes = new AesDecryptor(secret.bytes, iv, null).decrypt(cipherText);
        // Clearing comes only after the decryptor has been built and used, so the secret bytes are
        // still intact while decryption runs.
        secret.clear();
        // The bytes are read with Charsets.UTF_8, then passed through StringsKt.trim
        // before returning.
        return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
    }
}
