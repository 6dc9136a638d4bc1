/*
 * Returns one fixed string by decrypting a 32-byte array each time it is called. The first 16
 * bytes serve as the IV and the last 16 as a single ciphertext block. The ByteTables key is used
 * and then cleared, and the output is decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString21 extends Lambda implements Function0 {
    public static final DecryptedString21 INSTANCE = new DecryptedString21();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{58, -44, 126, 87, 37, 81, -9, 66, 61, -7, -16, -66, 8, 80, -110, 22, 9, 2, -110, 74, -30, 113, 88, -121, 120, -34, 87, 23, -79, 1, 43, -90};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        // The IV is bytes 0..15 of the 32; the rest of the array is one block of ciphertext.
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString21() {
        super(0);
    }
}
