/*
 * Decrypts a 48-byte constant into one string on each invoke, recomputing it every time. The IV is
 * taken from bytes 0..15 and the 32-byte ciphertext from bytes 16..47. Both go to AesDecryptor
 * with the key ByteTables creates.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString19 extends Lambda implements Function0 {
    public static final DecryptedString19 INSTANCE = new DecryptedString19();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{33, -3, 14, -100, -111, 22, 40, -97, -69, -125, 54, 95, -101, -121, -74, 71, -43, -114, 112, 92, 48, 110, -117, -67, -7, 23, -4, 84, 51, -12, 13, 91, -25, -8, -86, -72, 73, 11, -88, 108, -110, 70, 116, 74, 57, 43, 75, 97};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // The key holder is cleared after decryption and before the text is decoded and trimmed.
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString19() {
        super(0);
    }
}
