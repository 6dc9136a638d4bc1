/*
 * Decrypts one embedded string per call: bytes 0 to 16 of the array are the IV, bytes 16 to 64 the
 * cipher text, the key comes from ByteTables, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider16 extends Lambda implements Function0 {
    /**
     * One shared instance; each invoke decrypts again.
     */
    public static final DecryptedStringProvider16 INSTANCE = new DecryptedStringProvider16();

    public DecryptedStringProvider16() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {47, 69, -125, 126, 55, -78, -89, 67, -30, 72, -24, 110, 82, -61, 18, 110, -110, 33, -51, -93, 77, -74, -55, 113, -14, -47, 33, 122, 60, 77, 103, -123, 14, -86, 125, 122, -74, -77, 4, -127, -67, 111, 98, 45, -28, -71, 75, 78, -37, -61, -117, -50, -3, -128, 85, 60, -73, -16, 119, 85, 17, -42, 113, 16};
        // Fetched per call and cleared after use.
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 48 bytes of cipher text, three times 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 64);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // Whitespace at both ends is removed before returning.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
