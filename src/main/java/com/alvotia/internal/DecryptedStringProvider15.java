/*
 * Rebuilds one string when invoked, taking the IV from the first 16 bytes of its array and the
 * cipher text from the next 16, with key bytes from ByteTables; the output is trimmed UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider15 extends Lambda implements Function0 {
    /**
     * Shared instance; invoke keeps only local state.
     */
    public static final DecryptedStringProvider15 INSTANCE = new DecryptedStringProvider15();

    public DecryptedStringProvider15() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-72, -12, -31, -9, -50, 100, -30, -1, -43, -126, 7, 95, 85, -23, 108, -53, -95, 10, -6, 60, 62, 0, 19, 31, -89, -15, -120, 15, 98, -46, 121, 31};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Called after decrypt returns and before the text is decoded.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
