/*
 * Returns a single string recovered from the bytes in invoke: the leading 16 are the IV, the next
 * 16 the cipher text, decrypted with key bytes from ByteTables, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider17 extends Lambda implements Function0 {
    public static final DecryptedStringProvider17 INSTANCE = new DecryptedStringProvider17();

    public DecryptedStringProvider17() {
        // Arity 0, as invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {-25, -87, 48, -120, 82, 55, 113, -33, 88, 69, 13, -5, 108, 22, -70, -114, -53, -25, 21, -91, -93, -94, -98, -121, 106, 80, -22, 66, -76, 73, -68, 102};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // From index 16 to 32, one 16-byte run.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        // Trimmed before return.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
