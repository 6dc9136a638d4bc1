/*
 * Rebuilds one string from the encrypted bytes in invoke: the first 16 bytes are the IV, bytes 16
 * to 48 the cipher text, the key comes from ByteTables, and the decoded UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider05 extends Lambda implements Function0 {
    public static final DecryptedStringProvider05 INSTANCE = new DecryptedStringProvider05();

    public DecryptedStringProvider05() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {67, -93, 67, 119, 23, -107, -29, -57, 47, 33, 54, 42, 89, 83, -63, -110, 28, 64, -38, 66, -118, -59, 124, 86, -67, 27, 79, -123, 47, -95, -86, 86, 41, 92, -24, 52, 7, -95, 34, -58, 86, -63, -34, 45, -122, 17, 37, -13};
        // A fresh KeyHandle per call; its bytes feed the decryptor and the handle is cleared
        // afterwards.
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // trim returns a CharSequence, so toString yields the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
