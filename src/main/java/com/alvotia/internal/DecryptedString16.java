/*
 * Decrypts a 32-byte constant into one string per invoke call, with the first half as IV and the
 * second half as the only ciphertext block. The key comes from ByteTables and is cleared after
 * decryption. The result is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString16 extends Lambda implements Function0 {
    /**
     * This is a shared instance; the lambda holds no state, so one object serves all callers.
     */
    public static final DecryptedString16 INSTANCE = new DecryptedString16();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{32, 81, -99, -123, -89, -108, -97, -7, -14, -80, 112, -84, -33, -43, -114, -127, -53, -47, -26, 65, -39, 111, -30, 123, -117, 51, -72, -84, -42, -40, 68, -48};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringsKt.trim(new String(decrypted_string, Charsets.UTF_8)).toString();
    }
    
    public DecryptedString16() {
        super(0);
    }
}
