/*
 * Returns one decrypted string per invoke call: the array's leading 16 bytes are taken as IV, the
 * other 32 as cipher text, decrypted with key bytes from ByteTables, then read as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider06 extends Lambda implements Function0 {
    /**
     * Shared instance with no fields; each call decrypts again.
     */
    public static final DecryptedStringProvider06 INSTANCE = new DecryptedStringProvider06();

    public DecryptedStringProvider06() {
        // Arity 0, matching the argument-free invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-126, 90, -111, 74, 79, 75, 10, 126, -111, 100, 84, 57, -74, 88, -27, 115, 41, -100, 70, -82, 115, -66, 59, 112, 48, 61, -92, 95, 116, -34, 85, -31, -78, -113, -111, 19, 100, 23, -33, 69, 57, 48, -24, 42, -40, -101, 99, -13};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Clearing follows decryption, once the key bytes have been used.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
