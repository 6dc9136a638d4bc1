/*
 * Turns an 80-byte encrypted constant into one string when invoked. invoke splits it into a
 * 16-byte IV and 64 bytes of ciphertext, four 16-byte blocks, and decrypts with AesDecryptor under
 * the ByteTables key. It clears the key holder and returns the UTF-8 text trimmed of surrounding
 * whitespace.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString20 extends Lambda implements Function0 {
    public static final DecryptedString20 INSTANCE = new DecryptedString20();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-128, -71, 66, 80, -37, -126, -84, 126, 78, 1, 126, -63, -12, -94, -67, 78, -6, 55, -121, -72, -1, -116, -68, -72, 61, -7, 32, 45, -110, 57, 96, 114, 88, 15, -121, -111, -64, 105, -57, -7, 40, -91, -75, 3, 95, 40, -113, 115, -23, -124, 102, -38, 22, -57, 87, -44, 14, 72, -22, -113, -15, -68, 82, -59, 20, -106, 18, 38, 21, -48, -46, -55, -76, -93, -59, 54, 37, -98, 96, -82};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // The exclusive end index 80 is the array length, so 80 - 16 = 64 ciphertext bytes follow
        // the IV.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 80);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString20() {
        super(0);
    }
}
