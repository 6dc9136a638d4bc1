/*
 * Supplies one constant string by decrypting a 48-byte array on every invoke, with nothing cached.
 * The array splits into a 16-byte IV and 32 bytes of ciphertext for AesDecryptor, keyed by
 * ByteTables. The key holder is cleared, and then the text is decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString14 extends Lambda implements Function0 {
    public static final DecryptedString14 INSTANCE = new DecryptedString14();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{33, -87, -78, -125, -26, 44, -127, -75, -74, -22, 70, -27, -36, -14, -4, -24, -53, -1, 85, -97, -37, 119, -38, 110, 87, 9, -104, -100, 108, 28, -68, 23, -33, 87, -60, 2, 127, -24, -111, -126, 25, -26, -102, 68, 77, -120, 68, 20};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // Indices 16 to 48, with the end exclusive, give 32 bytes, which is two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString14() {
        super(0);
    }
}
