/*
 * Gives one fixed string on demand by decrypting a 32-byte array with AesDecryptor. Bytes 0..15
 * are the IV and bytes 16..31 are the ciphertext, decrypted with the ByteTables key. That key
 * holder is cleared before the UTF-8 text is trimmed and returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString17 extends Lambda implements Function0 {
    public static final DecryptedString17 INSTANCE = new DecryptedString17();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-10, 9, -34, -2, 88, 58, 36, 10, 51, -58, -92, 88, -9, -105, -128, 7, 31, -12, 27, -42, 104, -14, 125, -12, 23, 10, 6, 20, -11, 99, -78, 127};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    /**
     * Lambda's constructor takes the arity, here 0 for the no-argument invoke.
     */
    public DecryptedString17() {
        super(0);
    }
}
