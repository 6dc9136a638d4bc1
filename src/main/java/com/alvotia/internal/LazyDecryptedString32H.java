/*
 * Produces one string per invoke call by splitting a 32-byte literal into a 16-byte IV and 16
 * bytes of ciphertext. It decrypts them with a key from ByteTables, clears that key, and returns
 * the UTF-8 decoding of the plaintext after trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32H extends Lambda implements Function0 {
    public static final LazyDecryptedString32H INSTANCE = new LazyDecryptedString32H();

    public LazyDecryptedString32H() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-32, -93, -13, 72, -111, 118, -127, Byte.MIN_VALUE, 94, 17, -94, 3, -34, 38, 30, -62, -8, -116, -125, -57, -42, 99, 122, -96, 33, -34, -14, 77, 86, -82, 37, -94}, 0, 16);
        // The ciphertext slice starts where the IV ends, so the two never overlap; here it is 16
        // bytes long.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-32, -93, -13, 72, -111, 118, -127, Byte.MIN_VALUE, 94, 17, -94, 3, -34, 38, 30, -62, -8, -116, -125, -57, -42, 99, 122, -96, 33, -34, -14, 77, 86, -82, 37, -94}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
