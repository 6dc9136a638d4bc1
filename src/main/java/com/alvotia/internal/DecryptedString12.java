/*
 * Decrypts a 64-byte constant into one string on each invoke. The first 16 bytes are the IV, and
 * the remaining 48, three 16-byte blocks, are the ciphertext. AesDecryptor runs under the
 * ByteTables key, the key holder is cleared, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString12 extends Lambda implements Function0 {
    public static final DecryptedString12 INSTANCE = new DecryptedString12();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{25, -42, -52, -16, -90, -55, -4, 108, 41, 95, 78, -94, -9, 124, 15, -125, -114, -119, -110, -76, -113, 1, -25, -2, 4, 95, 50, -93, 118, 10, -58, -45, -87, -30, 49, -79, 117, 1, -51, -11, -11, -75, 103, 95, -58, -38, -60, -33, 53, -31, -61, 55, 38, 106, 95, -23, 25, 27, -120, -66, 5, -118, -33, 69};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // The range 16..64 with an exclusive end yields 48 bytes; the end must match the array
        // length or trailing blocks are lost.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 64);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString12() {
        super(0);
    }
}
