/*
 * Restores a string from the byte array in invoke: IV from its first 16 bytes, cipher text from
 * the next 16, key from ByteTables, then UTF-8 decoding and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider10 extends Lambda implements Function0 {
    /**
     * Single shared instance; invoke uses only locals.
     */
    public static final DecryptedStringProvider10 INSTANCE = new DecryptedStringProvider10();

    public DecryptedStringProvider10() {
        // Passes arity 0 to Lambda to match Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-114, -115, -19, -57, -46, -112, 25, -53, -25, 105, 48, -79, 67, 97, 52, -9, -9, -33, 121, -106, 118, -95, -119, -35, -81, -41, 80, -90, -56, 26, 30, 45};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // trim removes surrounding whitespace; toString converts the CharSequence.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
