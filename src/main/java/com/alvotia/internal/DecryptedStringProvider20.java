/*
 * Rebuilds a single string per call from the byte array in invoke, with the first 16 bytes as IV,
 * bytes 16 to 48 as cipher text, the key from ByteTables, and trimmed UTF-8 output.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider20 extends Lambda implements Function0 {
    public static final DecryptedStringProvider20 INSTANCE = new DecryptedStringProvider20();

    public DecryptedStringProvider20() {
        // Arity 0 for Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {33, 80, -63, 126, -100, 38, 81, -119, -5, -109, -105, 96, -59, -20, 88, 29, 79, -21, 96, -118, -81, -50, -26, 106, 34, -122, -1, -68, -121, -88, -108, 60, 28, 67, 90, 49, -105, 103, -76, -62, 9, -99, 62, 71, 64, -21, 74, -37};
        // A fresh handle per call, cleared once decrypt has returned.
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // trim yields a CharSequence; toString makes it the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
