/*
 * Recovers one string each time invoke runs: the array's first 16 bytes become the IV, the
 * following 16 the cipher text, key bytes come from ByteTables, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider18 extends Lambda implements Function0 {
    /**
     * Shared singleton with no fields.
     */
    public static final DecryptedStringProvider18 INSTANCE = new DecryptedStringProvider18();

    public DecryptedStringProvider18() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {57, -115, -49, -29, -72, -97, -37, -95, 99, 35, 19, -27, 61, 114, 122, -18, -68, 7, 124, -66, -58, 122, 63, -31, 124, -12, -106, 36, -98, 94, -85, -38};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        // Key bytes, IV and null go to the constructor; decrypt gets the cipher text.
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
