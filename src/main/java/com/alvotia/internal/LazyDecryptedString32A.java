/*
 * Turns a 32-byte literal into a trimmed UTF-8 string on each invoke call. The first 16 bytes act
 * as the IV and the last 16 as ciphertext, and the key comes from ByteTables and is cleared once
 * decryption returns.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32A extends Lambda implements Function0 {
    public static final LazyDecryptedString32A INSTANCE = new LazyDecryptedString32A();

    public LazyDecryptedString32A() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{12, -62, 26, -14, -78, 75, -90, -78, Byte.MIN_VALUE, 64, -4, 56, 47, 47, -53, -93, 61, -6, 80, -42, 12, 18, 23, -119, -93, -82, -19, -20, 93, -69, -44, -44}, 0, 16);
        // Bytes 16 to 32 leave exactly one 16-byte block of ciphertext.
        byte[] data = ArraysKt.copyOfRange(new byte[]{12, -62, 26, -14, -78, 75, -90, -78, Byte.MIN_VALUE, 64, -4, 56, 47, 47, -53, -93, 61, -6, 80, -42, 12, 18, 23, -119, -93, -82, -19, -20, 93, -69, -44, -44}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
