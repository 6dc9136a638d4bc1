/*
 * Recovers one string on each invoke by splitting its byte array into a 16-byte IV and 16 bytes of
 * cipher text, decrypting with key bytes from ByteTables, and trimming the UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider13 extends Lambda implements Function0 {
    public static final DecryptedStringProvider13 INSTANCE = new DecryptedStringProvider13();

    public DecryptedStringProvider13() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {42, -71, -38, -16, -114, 123, 15, 17, 97, 103, 79, -74, 96, -3, 97, 15, -18, 90, -85, 125, 13, 119, -92, 114, 114, -63, 2, 79, -80, -56, -79, 18};
        // New handle per call; its bytes field is the key and it is cleared after decrypt.
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // toString turns the CharSequence from trim into the returned String.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
