/*
 * Decrypts a single string per call: the array's leading 16 bytes are the IV, indices 16 to 32 the
 * cipher text, and key bytes come from ByteTables; the result is trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider11 extends Lambda implements Function0 {
    public static final DecryptedStringProvider11 INSTANCE = new DecryptedStringProvider11();

    public DecryptedStringProvider11() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {68, -95, -110, 36, -62, 85, 107, 123, -87, 2, 42, -27, 51, -54, -111, 15, -10, -120, 78, -28, 1, 115, 71, 38, 115, -64, -43, -54, -57, 86, -122, 117};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Only one 16-byte run of cipher text follows the IV here.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Cleared after decrypt has produced its output and before decoding.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
