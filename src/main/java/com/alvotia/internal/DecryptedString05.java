/*
 * Turns a 32-byte encrypted constant into its text on each invoke call, with no caching between
 * calls. One 16-byte IV and one 16-byte ciphertext block go to AesDecryptor under the ByteTables
 * key.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString05 extends Lambda implements Function0 {
    public static final DecryptedString05 INSTANCE = new DecryptedString05();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{51, 113, 66, -24, -121, -7, 84, -59, 20, -100, 65, -31, -101, 71, 92, -83, 89, 40, -48, 121, -23, 62, 102, 71, -29, 32, -1, -31, 102, 50, -27, -78};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString05() {
        super(0);
    }
}
