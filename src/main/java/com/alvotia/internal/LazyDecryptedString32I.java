/*
 * Yields a string from a 32-byte literal. Its first half is the IV and its second half is
 * ciphertext, decrypted with a ByteTables key that is cleared afterwards. The plaintext is decoded
 * as UTF-8 and trimmed, and the work repeats on every invoke call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32I extends Lambda implements Function0 {
    /**
     * One shared instance, so callers need not allocate this function object.
     */
    public static final LazyDecryptedString32I INSTANCE = new LazyDecryptedString32I();

    public LazyDecryptedString32I() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{25, 100, 0, -29, -42, -65, 98, 105, -38, -128, -27, 41, -127, -115, 49, -70, 39, 13, 79, 67, -123, 49, 25, -56, -4, -72, -82, 92, 35, -8, -30, -102}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{25, 100, 0, -29, -42, -65, 98, 105, -38, -128, -27, 41, -127, -115, 49, -70, 39, 13, 79, 67, -123, 49, 25, -56, -4, -72, -82, 92, 35, -8, -30, -102}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
