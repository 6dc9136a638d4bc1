/*
 * Yields one decrypted string each time invoke is called, with bytes 0 to 15 of the array as IV,
 * bytes 16 to 31 as cipher text and the key from ByteTables; the UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider09 extends Lambda implements Function0 {
    public static final DecryptedStringProvider09 INSTANCE = new DecryptedStringProvider09();

    public DecryptedStringProvider09() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {113, -99, -116, -8, -93, 126, -4, -92, 47, 97, 60, -21, 28, -59, 97, 81, 40, 83, -104, 88, -99, 61, -15, -112, -122, -96, 15, 40, 22, -73, -85, 43};
        // Obtained inside invoke, so every call gets its own handle and clears it.
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        // Reached only after decrypt returns.
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
