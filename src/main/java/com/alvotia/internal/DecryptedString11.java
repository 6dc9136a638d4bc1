/*
 * Returns one fixed string by decrypting a 32-byte array with a ByteTables key through
 * AesDecryptor. Each call splits the array into a 16-byte IV and a 16-byte ciphertext, decrypts,
 * and clears the key holder. It then decodes the bytes as UTF-8 and trims them.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString11 extends Lambda implements Function0 {
    public static final DecryptedString11 INSTANCE = new DecryptedString11();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-72, 64, 55, -116, 16, -37, 12, -39, -8, -128, 28, -36, -97, 45, -42, 75, 67, -98, -53, -57, 1, -25, -103, 31, -78, -92, 123, 105, 21, -49, -49, -97};
        // The key holder is built anew on each call; the holder from any previous call has already
        // been cleared.
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString11() {
        super(0);
    }
}
