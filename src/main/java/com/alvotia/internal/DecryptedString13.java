/*
 * Yields one fixed string from a 32-byte encrypted constant each time it is invoked. A 16-byte IV
 * and a single 16-byte ciphertext block are cut from the array and decrypted with the key
 * ByteTables provides. That key holder is cleared before decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString13 extends Lambda implements Function0 {
    public static final DecryptedString13 INSTANCE = new DecryptedString13();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-8, -93, -18, 20, 54, -95, 42, -121, -41, -97, -122, 61, 124, -122, -40, -89, 125, -114, 16, 49, 28, -22, -118, -73, 81, 1, -68, -126, -60, -119, -79, 20};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        // UTF-8 decoding comes first, then trim removes surrounding whitespace, and toString
        // yields the String that is returned.
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString13() {
        super(0);
    }
}
