/*
 * Builds a string on every invoke call from a 32-byte literal. It takes bytes 0 to 16 as the IV,
 * decrypts bytes 16 to 32 with a ByteTables key, clears the key, and trims the UTF-8 decoded
 * result before returning it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32E extends Lambda implements Function0 {
    public static final LazyDecryptedString32E INSTANCE = new LazyDecryptedString32E();

    public LazyDecryptedString32E() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A fresh key object is obtained for each call, so clearing it later does not affect other
        // calls.
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{103, 8, 75, -17, 23, -74, 50, 99, -123, 108, 10, -91, 37, 27, -11, -93, -29, -19, 88, -84, -52, -123, -97, 0, -13, 33, -103, -29, -74, 118, -114, -123}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{103, 8, 75, -17, 23, -74, 50, 99, -123, 108, 10, -91, 37, 27, -11, -93, -29, -19, 88, -84, -52, -123, -97, 0, -13, 33, -103, -29, -74, 118, -114, -123}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
