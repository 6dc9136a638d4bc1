/*
 * Gives one constant string from a 32-byte encrypted array, recomputed on every invoke. The first
 * half of the array is the IV and the second half is the single ciphertext block, and both are
 * passed to AesDecryptor with the ByteTables key.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString08 extends Lambda implements Function0 {
    public static final DecryptedString08 INSTANCE = new DecryptedString08();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{20, 74, -33, -45, 61, -115, 76, -11, -76, -86, -8, -41, -90, -57, -109, 64, -92, -107, 80, 9, 57, -52, -60, 32, -14, 57, -3, -96, 66, -118, 39, 127};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // The key holder is cleared once decryption is done, before the bytes are turned into
        // text.
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString08() {
        super(0);
    }
}
