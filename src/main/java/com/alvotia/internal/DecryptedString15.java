/*
 * Recovers one string from a 64-byte constant when invoked. invoke cuts a 16-byte IV and a 48-byte
 * ciphertext from it and decrypts with AesDecryptor under the ByteTables key. It then clears the
 * key holder and returns the UTF-8 text with leading and trailing whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString15 extends Lambda implements Function0 {
    public static final DecryptedString15 INSTANCE = new DecryptedString15();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-96, 108, -24, -64, -44, 61, 126, 100, -74, 37, 47, 88, -53, 99, 47, -76, 111, 79, -95, -35, 76, -63, 109, 76, -29, -55, 88, -116, 50, -37, -25, 50, -111, 2, -69, 19, 7, 5, 46, -28, -125, -73, -69, 19, -89, 63, 101, 111, -5, 72, 27, -86, -69, 49, -61, 43, -69, -54, 39, 55, -54, -69, -111, 90};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        // The IV sits in front of the ciphertext in the same array; copyOfRange returns new
        // arrays, so the constant itself is not changed.
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 64);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString15() {
        super(0);
    }
}
