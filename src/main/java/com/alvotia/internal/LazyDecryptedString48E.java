/*
 * Builds a string from a 48-byte literal each time invoke runs. The first 16 bytes become the IV
 * and the remaining 32 the ciphertext. Decryption uses a ByteTables key that is cleared
 * afterwards, and the UTF-8 result is trimmed on both ends.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48E extends Lambda implements Function0 {
    public static final LazyDecryptedString48E INSTANCE = new LazyDecryptedString48E();

    public LazyDecryptedString48E() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{4, -86, -35, -13, 85, 38, 8, -54, -126, 23, -3, 60, 66, -97, -13, -84, 31, -7, -57, -66, 24, 78, -13, -119, 96, -37, 16, -75, -59, -54, 56, -85, 78, -115, -110, 25, 103, 70, 37, 44, -21, 12, -81, -2, 110, 127, 118, -48}, 0, 16);
        // copyOfRange needs the literal to reach offset 48; the slice holds 32 bytes.
        byte[] data = ArraysKt.copyOfRange(new byte[]{4, -86, -35, -13, 85, 38, 8, -54, -126, 23, -3, 60, 66, -97, -13, -84, 31, -7, -57, -66, 24, 78, -13, -119, 96, -37, 16, -75, -59, -54, 56, -85, 78, -115, -110, 25, 103, 70, 37, 44, -21, 12, -81, -2, 110, 127, 118, -48}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
