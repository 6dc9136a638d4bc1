/*
 * Produces one decrypted string: invoke takes the first 16 array bytes as IV, bytes 16 to 32 as
 * cipher text, decrypts with the ByteTables key and returns trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider14 extends Lambda implements Function0 {
    public static final DecryptedStringProvider14 INSTANCE = new DecryptedStringProvider14();

    public DecryptedStringProvider14() {
        // Zero arity for the Kotlin Lambda base, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-8, 103, 112, -86, -121, 97, 35, 31, -58, -93, -69, -30, -29, 103, -91, 22, 51, 32, -120, 55, 71, -91, 89, 27, -28, 92, -7, 52, -88, 31, 46, 0};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 16 bytes of cipher text remain after the IV.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // Surrounding whitespace is dropped.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
