/*
 * Turns the encrypted bytes in invoke into a string: 16 bytes of IV, 16 of cipher text, key bytes
 * from ByteTables, then UTF-8 decoding with whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider12 extends Lambda implements Function0 {
    /**
     * Shared instance; nothing is stored, so each invoke decrypts from scratch.
     */
    public static final DecryptedStringProvider12 INSTANCE = new DecryptedStringProvider12();

    public DecryptedStringProvider12() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {81, -71, -69, -33, 62, -65, 73, 115, -42, -63, 105, 32, -30, 49, -122, -17, -73, -93, 48, -79, -98, -100, -60, 4, -39, 104, 59, 73, -102, -94, -31, 110};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        // The constructor receives the key bytes, the IV and null, and decrypt receives the cipher
        // text.
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
