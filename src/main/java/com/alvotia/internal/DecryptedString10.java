/*
 * Decodes one string out of a 32-byte constant when invoked. invoke uses bytes 0..15 as the IV and
 * bytes 16..31 as one block of ciphertext, then decrypts with the key ByteTables makes. It clears
 * that key holder and trims the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString10 extends Lambda implements Function0 {
    public static final DecryptedString10 INSTANCE = new DecryptedString10();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-74, -54, 61, -61, 115, 108, 126, -109, -106, 11, -46, 88, 117, -121, -76, 19, -75, 116, 26, 116, -11, -122, -22, -35, 107, -45, 47, 36, -13, 88, 78, -37};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // This copies bytes 16..31: with an exclusive end of 32, that is one 16-byte block.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString10() {
        super(0);
    }
}
