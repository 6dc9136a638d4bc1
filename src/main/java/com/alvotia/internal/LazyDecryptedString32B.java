/*
 * Yields a string by decrypting the tail of a 32-byte literal with a ByteTables key and the
 * literal's head as IV. It then decodes the plaintext as UTF-8 and strips surrounding whitespace;
 * the work is redone on every invoke call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32B extends Lambda implements Function0 {
    public static final LazyDecryptedString32B INSTANCE = new LazyDecryptedString32B();

    public LazyDecryptedString32B() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{114, 7, 56, -80, -9, 51, -38, -15, 30, 13, 92, 22, -90, 94, -121, -62, -105, 24, -113, 82, -112, 37, 20, 98, -112, -3, 31, 35, 66, 81, 8, -116}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{114, 7, 56, -80, -9, 51, -38, -15, 30, 13, 92, 22, -90, 94, -121, -62, -105, 24, -113, 82, -112, 37, 20, 98, -112, -3, 31, 35, 66, 81, 8, -116}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        // The key bytes are needed only by the decryptor, so they are cleared right after decrypt
        // returns.
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
