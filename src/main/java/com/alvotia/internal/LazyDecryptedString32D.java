/*
 * Decrypts 16 bytes of ciphertext held in a 32-byte literal and returns them as trimmed UTF-8
 * text. The IV is the literal's first 16 bytes and the key is a ByteTables table that is cleared
 * after use. No result is stored between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32D extends Lambda implements Function0 {
    public static final LazyDecryptedString32D INSTANCE = new LazyDecryptedString32D();

    public LazyDecryptedString32D() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // Offsets 0 to 16 select the IV; the same literal is sliced again on the next line for the
        // ciphertext.
        byte[] iv = ArraysKt.copyOfRange(new byte[]{107, -1, 65, 1, 36, -32, -50, -110, -55, 45, 122, 40, -116, -3, -62, 89, 53, 70, 103, -84, -49, 127, -74, 124, -21, 114, 62, -96, -126, -9, 18, -84}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{107, -1, 65, 1, 36, -32, -50, -110, -55, 45, 122, 40, -116, -3, -62, 89, 53, 70, 103, -84, -49, 127, -74, 124, -21, 114, 62, -96, -126, -9, 18, -84}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
