/*
 * Decrypts a 32-byte constant into one string each time invoke runs. The first 16 bytes are the
 * IV, the second 16 are the ciphertext, and the key comes from ByteTables. The key holder is
 * cleared before the result is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString03 extends Lambda implements Function0 {
    public static final DecryptedString03 INSTANCE = new DecryptedString03();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{123, -60, -81, 85, 113, 27, -89, -114, -83, -87, -20, -90, 76, 105, 105, -39, -121, -124, -112, 85, 38, 63, 83, -102, 55, 72, -40, -120, 65, -45, 83, -98};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        // With 32 bytes, the range 16..32 (end exclusive) leaves exactly one 16-byte block to
        // decrypt.
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString03() {
        super(0);
    }
}
