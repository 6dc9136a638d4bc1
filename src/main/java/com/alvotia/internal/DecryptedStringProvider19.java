/*
 * Decrypts one string on demand: 16 bytes of IV and 32 bytes of cipher text are cut from the array
 * in invoke, decrypted with key bytes from ByteTables, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider19 extends Lambda implements Function0 {
    /**
     * One shared instance; no result is cached.
     */
    public static final DecryptedStringProvider19 INSTANCE = new DecryptedStringProvider19();

    public DecryptedStringProvider19() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-24, -89, -47, 91, -26, 39, -117, -1, 37, 126, 105, -35, -99, 11, -46, -110, -111, -54, 45, -99, -119, -102, -41, 58, 73, -100, -99, -70, -116, -43, 73, -9, 107, -5, 42, -62, -122, 39, -81, 64, 12, 40, 16, -38, 60, -23, 58, -94};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16 to 48 give 32 bytes, two runs of 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Follows decrypt, so the key is cleared only after use.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
