/*
 * Decrypts a 64-byte constant into one string on demand. invoke takes bytes 0..15 as the IV and
 * bytes 16..63, three 16-byte blocks, as ciphertext, and decrypts them with the ByteTables key. It
 * then clears the key holder and returns the UTF-8 text with surrounding whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString07 extends Lambda implements Function0 {
    public static final DecryptedString07 INSTANCE = new DecryptedString07();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{78, -113, -16, -47, 78, -92, 3, 63, 118, 109, 6, -93, 32, 9, -121, -22, -53, -114, 28, 44, 5, 24, -47, -29, -68, 16, 21, 88, -3, -34, -89, -1, 51, -28, 95, 16, 110, -82, 114, 96, -51, -42, -12, 61, 19, 23, -49, -23, 100, 16, -23, 95, 11, -74, -18, 112, -118, -18, -46, -73, -95, -6, -114, -49};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // The end index 64 equals the array length, so every byte after the IV is decrypted; a
        // smaller end would drop trailing blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 64);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString07() {
        super(0);
    }
}
