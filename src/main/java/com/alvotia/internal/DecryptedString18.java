/*
 * Produces one constant string each time invoke runs, from a 48-byte encrypted array. The leading
 * 16 bytes are the IV and the other 32 are the ciphertext, which AesDecryptor decrypts with the
 * ByteTables key. The key holder is then cleared, and the result is UTF-8 decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString18 extends Lambda implements Function0 {
    public static final DecryptedString18 INSTANCE = new DecryptedString18();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{47, 14, 85, 32, 93, -105, -85, 43, -121, -76, -17, 67, 19, -18, -12, -55, -69, 86, 68, 58, -77, 18, 20, 41, 118, -84, 51, 108, -76, 22, 69, -77, 13, -106, -56, -72, -22, -98, -25, -87, -18, -21, -28, -104, -88, 117, 68, 37};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // Clearing follows decrypt, so the key stays intact while it is in use.
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString18() {
        super(0);
    }
}
