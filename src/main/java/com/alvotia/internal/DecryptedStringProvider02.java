/*
 * Decodes one stored string on demand: invoke splits its byte array into a 16-byte IV and the
 * cipher text, hands both with the ByteTables key to AesDecryptor, then decodes UTF-8 and trims.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider02 extends Lambda implements Function0 {
    public static final DecryptedStringProvider02 INSTANCE = new DecryptedStringProvider02();

    public DecryptedStringProvider02() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, as Function0
        // requires.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {7, -101, 56, -94, 113, -34, -67, -71, -38, 17, 33, 105, -100, -80, 0, -33, -78, 17, 121, 67, 10, 10, -64, -2, -17, -48, -17, 57, 122, -44, -48, 74, 48, 105, 10, 97, -75, 11, 114, 39, -127, -68, 23, -102, -20, 127, -105, 4};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16 to 48 give 32 bytes, twice 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
