/*
 * Builds one fixed text value on demand by decrypting a 48-byte constant with AesDecryptor and a
 * key from ByteTables. invoke splits the constant into IV and ciphertext, decrypts, clears the key
 * holder, then returns the bytes decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString01 extends Lambda implements Function0 {
    public static final DecryptedString01 INSTANCE = new DecryptedString01();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = {-51, -82, -33, -114, 59, -115, 106, -31, 62, 54, 121, 99, -79, -55, 120, 45, -63, -101, -52, -32, -16, -82, -87, -58, -11, -2, -80, 115, 18, 60, -70, -29, -99, -25, 66, 88, -31, 67, 24, 93, -37, -117, -2, -126, 99, 78, 93, 46};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        // copyOfRange ends are exclusive, so bytes 0..15 become the IV and bytes 16..47 become a
        // 32-byte ciphertext.
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString01() {
        super(0);
    }
}
