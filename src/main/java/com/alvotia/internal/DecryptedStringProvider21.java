/*
 * Recovers one longer string when invoked: the 80-byte array splits into a 16-byte IV and 64 bytes
 * of cipher text, which are decrypted with key bytes from ByteTables, decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider21 extends Lambda implements Function0 {
    /**
     * Shared instance; each call decrypts again.
     */
    public static final DecryptedStringProvider21 INSTANCE = new DecryptedStringProvider21();

    public DecryptedStringProvider21() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-81, -49, 54, -98, -1, 72, 55, 80, -36, 93, 105, 52, 34, -75, 10, 3, -123, 51, 26, 47, 82, -55, -52, -50, -98, -93, -94, -21, -69, 122, -113, 71, -86, 14, -66, 89, 108, -79, -88, 108, -11, 100, 3, -44, -75, 77, 31, -106, 14, -54, -63, -1, -105, 102, -95, -45, -70, 94, 42, -8, 98, 25, -125, 102, -54, 51, -46, 45, -26, -76, 82, 83, 1, -50, 42, 30, 119, 36, 55, -74};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 64 bytes, four times 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 80);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Runs after decrypt and before the text is decoded.
        keyHandle.clear();
        // Leading and trailing whitespace is removed.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
