/*
 * Recovers one string from a 32-byte constant whenever invoke is called. The key from ByteTables
 * decrypts the second 16 bytes, with the first 16 serving as IV. The key holder is then wiped, and
 * the output is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString06 extends Lambda implements Function0 {
    public static final DecryptedString06 INSTANCE = new DecryptedString06();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-71, 112, -72, -16, -108, 75, -70, -115, 111, 31, 103, 92, 27, 25, 15, -78, -51, 46, 96, 46, 41, 50, 111, 16, -91, -84, 102, 73, -108, -17, -70, 46};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    /**
     * Arity 0 is passed to Lambda, matching Function0's no-argument invoke.
     */
    public DecryptedString06() {
        super(0);
    }
}
