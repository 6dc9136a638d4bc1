/*
 * Turns a 64-byte literal into a string on every invoke call. Its leading 16 bytes are the IV and
 * the following 48 bytes are ciphertext, decrypted with a ByteTables key that is then cleared. The
 * result is decoded as UTF-8, trimmed and returned without caching.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString68B extends Lambda implements Function0 {
    public static final LazyDecryptedString68B INSTANCE = new LazyDecryptedString68B();

    public LazyDecryptedString68B() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-10, -74, 44, 3, -104, 32, -67, -39, 24, 29, -73, -70, 91, Byte.MIN_VALUE, 109, -127, 68, 125, 114, -42, 55, 99, 59, -95, -123, -112, 111, -47, 30, -126, -61, -50, 110, 20, -90, -73, 81, 119, -95, -36, 40, -66, -61, -60, 10, -47, -109, 44, 61, -116, 106, 40, 92, 76, 82, 2, -12, -93, 72, 53, -29, 16, 18, -70}, 0, 16);
        // Offsets 16 to 64 give three 16-byte blocks, 48 bytes in all.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-10, -74, 44, 3, -104, 32, -67, -39, 24, 29, -73, -70, 91, Byte.MIN_VALUE, 109, -127, 68, 125, 114, -42, 55, 99, 59, -95, -123, -112, 111, -47, 30, -126, -61, -50, 110, 20, -90, -73, 81, 119, -95, -36, 40, -66, -61, -60, 10, -47, -109, 44, 61, -116, 106, 40, 92, 76, 82, 2, -12, -93, 72, 53, -29, 16, 18, -70}, 16, 64);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        // The key table is cleared only after the plaintext has been produced.
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
