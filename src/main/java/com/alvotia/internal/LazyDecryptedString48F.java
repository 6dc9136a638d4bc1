/*
 * Returns text decrypted from the last 32 bytes of a 48-byte literal. The first 16 bytes serve as
 * the IV, and a key table from ByteTables does the decryption and is cleared once decrypt returns.
 * The decoded UTF-8 string is trimmed and not cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48F extends Lambda implements Function0 {
    public static final LazyDecryptedString48F INSTANCE = new LazyDecryptedString48F();

    public LazyDecryptedString48F() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{28, -113, -10, -90, -63, -55, 52, 47, 97, 1, 120, 29, -127, 124, 77, 63, -89, -106, 45, 42, -111, -67, -5, 21, 71, 11, 69, -109, -27, 24, 34, -21, -11, 2, 124, 35, 64, -61, -18, -95, 31, 77, -68, 68, 90, 0, 101, 18}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{28, -113, -10, -90, -63, -55, 52, 47, 97, 1, 120, 29, -127, 124, 77, 63, -89, -106, 45, 42, -111, -67, -5, 21, 71, 11, 69, -109, -27, 24, 34, -21, -11, 2, 124, 35, 64, -61, -18, -95, 31, 77, -68, 68, 90, 0, 101, 18}, 16, 48);
        // AesDecryptor is built per call from the key bytes and this IV.
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
