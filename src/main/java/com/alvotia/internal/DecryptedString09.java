/*
 * Produces a single fixed string by decrypting 48 bytes with AesDecryptor each time invoke runs.
 * The IV is the leading 16 bytes and the ciphertext the trailing 32. The key is built fresh by
 * ByteTables and cleared after use, and the plaintext is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString09 extends Lambda implements Function0 {
    /**
     * One shared instance serves all callers, since the lambda keeps no state between calls.
     */
    public static final DecryptedString09 INSTANCE = new DecryptedString09();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-33, -101, 117, 3, 40, 63, -84, -92, 77, 106, 21, -53, -118, -9, 57, 68, -67, 90, -88, -38, -110, -7, 26, 42, 16, 89, -84, 23, -77, 5, 29, 26, 16, -21, -23, 110, 45, -105, 109, -88, 68, -84, 25, 67, 82, -101, -126, 37};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString09() {
        super(0);
    }
}
