/*
 * Supplies one fixed string as a no-argument Kotlin function. Its invoke decrypts the 48-byte
 * array with AesDecryptor, using bytes 0..15 as IV, bytes 16..47 as ciphertext and the key
 * ByteTables creates. The key holder is cleared before the text is decoded.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString04 extends Lambda implements Function0 {
    public static final DecryptedString04 INSTANCE = new DecryptedString04();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{100, -105, 101, 49, -41, 23, 125, -42, -73, 91, -85, 112, -45, -117, 47, 15, 18, 68, 40, -53, -32, 96, -49, -5, -103, -64, 110, -74, 1, -66, 108, 65, 121, 72, 78, 53, 70, 99, 126, 84, -37, 70, 124, 27, -50, 99, -125, 4};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        // trim strips leading and trailing whitespace from the decoded UTF-8 text, and toString
        // turns the resulting CharSequence into a String.
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString04() {
        super(0);
    }
}
