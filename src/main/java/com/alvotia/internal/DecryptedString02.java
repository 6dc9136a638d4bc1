/*
 * Yields one constant string when invoked, decrypting a 48-byte array through AesDecryptor with
 * the key ByteTables supplies. No result is cached, so every invoke rebuilds the key, decrypts
 * again and clears the key holder before decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString02 extends Lambda implements Function0 {
    public static final DecryptedString02 INSTANCE = new DecryptedString02();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{111, 7, -8, 99, 39, -71, -53, -65, -24, 41, -84, 123, -32, 31, -122, -95, -63, -92, 18, -44, -107, -81, -75, 113, 95, 115, -126, -42, -71, 26, -84, 101, 87, -113, -119, -79, 77, 73, 23, -34, -67, -88, 110, -40, -86, -58, -29, -121};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // This runs only after decrypt has returned, so the key bytes stay intact for the whole
        // decryption.
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString02() {
        super(0);
    }
}
