/*
 * Recovers a single string: the byte array in invoke is split into IV and cipher text, decrypted
 * with key bytes from ByteTables, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider04 extends Lambda implements Function0 {
    /**
     * Singleton that callers can share; nothing is cached, so each invoke decrypts again.
     */
    public static final DecryptedStringProvider04 INSTANCE = new DecryptedStringProvider04();

    public DecryptedStringProvider04() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {112, -12, -41, 20, 39, 90, -25, -24, -8, -114, 6, -2, 28, -35, 85, -78, 113, -43, -84, 45, 27, 60, -70, 15, -11, 32, -82, -24, -72, 95, -4, 10, 82, -29, 27, -126, -121, 21, 2, 20, -85, -78, -35, 84, -65, -85, 69, 90};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16 to 48: 32 bytes after the IV.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // Whitespace at either end is removed.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
