/*
 * Decrypts one embedded string on demand, splitting the byte array into a 16-byte IV and 16 bytes
 * of cipher text and using key bytes from ByteTables before UTF-8 decoding and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider07 extends Lambda implements Function0 {
    public static final DecryptedStringProvider07 INSTANCE = new DecryptedStringProvider07();

    public DecryptedStringProvider07() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {99, 14, -123, 47, -9, 93, 51, 70, -20, -24, -17, 70, 24, -113, -62, -93, -124, 94, 39, 60, -92, 118, -33, -4, -4, -75, -86, -94, 63, 75, -93, 18};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Bytes 16 to 32: a single 16-byte run of cipher text.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // Leading and trailing whitespace is stripped before the String is returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
