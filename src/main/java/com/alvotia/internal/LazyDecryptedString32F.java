/*
 * Returns a trimmed string obtained by decrypting the last 16 bytes of a 32-byte literal. The
 * first 16 bytes serve as the IV and a key table from ByteTables supplies the key, which is
 * cleared straight after decryption. Each call recomputes the value.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32F extends Lambda implements Function0 {
    public static final LazyDecryptedString32F INSTANCE = new LazyDecryptedString32F();

    public LazyDecryptedString32F() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // The IV slice is always the first 16 bytes of the literal.
        byte[] iv = ArraysKt.copyOfRange(new byte[]{86, 117, -107, 30, -47, 64, -103, 30, 63, -106, 57, -19, -88, -106, -83, 48, -21, 7, -93, 35, 67, 117, -124, -127, -45, 92, 38, -99, 9, 112, 35, 38}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{86, 117, -107, 30, -47, 64, -103, 30, 63, -106, 57, -19, -88, -106, -83, 48, -21, 7, -93, 35, 67, 117, -124, -127, -45, 92, 38, -99, 9, 112, 35, 38}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
