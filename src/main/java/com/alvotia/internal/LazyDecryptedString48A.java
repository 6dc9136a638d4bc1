/*
 * Produces a trimmed UTF-8 string by decrypting the last 32 bytes of a 48-byte literal. The first
 * 16 bytes serve as the IV, and a key obtained from ByteTables is wiped right after decryption.
 * Nothing is kept between calls, so each invoke repeats every step.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48A extends Lambda implements Function0 {
    public static final LazyDecryptedString48A INSTANCE = new LazyDecryptedString48A();

    public LazyDecryptedString48A() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{33, 95, -109, 21, -42, -30, -43, 14, -99, 68, -11, -46, 58, 89, 68, 57, -38, -102, -29, -84, 25, 94, -128, -39, 41, 58, 52, 25, -105, -11, -123, 120, 89, 50, -55, -57, 92, -62, -31, 60, 37, 99, -25, 104, 75, -61, 26, -107}, 0, 16);
        // Offsets 16 to 48 give 32 bytes, two 16-byte blocks of ciphertext.
        byte[] data = ArraysKt.copyOfRange(new byte[]{33, 95, -109, 21, -42, -30, -43, 14, -99, 68, -11, -46, 58, 89, 68, 57, -38, -102, -29, -84, 25, 94, -128, -39, 41, 58, 52, 25, -105, -11, -123, 120, 89, 50, -55, -57, 92, -62, -31, 60, 37, 99, -25, 104, 75, -61, 26, -107}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
