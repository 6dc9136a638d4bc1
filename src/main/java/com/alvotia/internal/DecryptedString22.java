/*
 * Supplies one constant string by decrypting a 48-byte array with AesDecryptor on each invoke.
 * Bytes 0..15 are the IV and bytes 16..47 are the 32-byte ciphertext. The key from ByteTables is
 * cleared after decryption, and the UTF-8 result is trimmed and returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString22 extends Lambda implements Function0 {
    /**
     * One shared instance serves every caller, since the lambda keeps no state between calls.
     */
    public static final DecryptedString22 INSTANCE = new DecryptedString22();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-68, -106, 114, 109, 34, 23, 55, -10, 110, -35, -58, 12, 73, 82, 15, -58, -40, -63, -128, -21, -49, 71, -58, 98, -55, 15, -3, -50, 110, 123, -5, 71, -55, -28, -85, 51, 94, -75, -15, 88, -66, -115, 125, -61, 28, 123, 116, 87};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString22() {
        super(0);
    }
}
