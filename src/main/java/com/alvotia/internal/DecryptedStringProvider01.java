/*
 * Turns a byte array held in invoke back into a string: the leading 16 bytes serve as IV, the rest
 * is decrypted with key bytes from ByteTables, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider01 extends Lambda implements Function0 {
    /**
     * One shared instance; invoke keeps no fields, so every call redoes the full decryption.
     */
    public static final DecryptedStringProvider01 INSTANCE = new DecryptedStringProvider01();

    public DecryptedStringProvider01() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-83, 97, -24, -64, 38, -125, 29, 49, -52, 78, 3, -74, 116, 37, -60, 4, -13, 43, -7, 48, 26, -77, 35, -36, -23, 42, -84, 59, -116, 83, 76, 119, 111, 118, -20, -75, -79, 26, -125, 11, 44, -79, 69, -83, 80, 28, -10, -33, -106, 17, -13, 1, -101, -95, 36, 110, -104, 91, -15, 98, 90, -73, 63, -125};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16 to 64 give 48 bytes of cipher text, a multiple of 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 64);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
