/*
 * Turns a 48-byte literal into text on every invoke call. The literal is split into an IV of 16
 * bytes and 32 bytes of ciphertext, which are decrypted with a key from ByteTables. The key is
 * then cleared, and the UTF-8 decoded plaintext is returned trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48C extends Lambda implements Function0 {
    public static final LazyDecryptedString48C INSTANCE = new LazyDecryptedString48C();

    public LazyDecryptedString48C() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-118, 24, 0, 67, -55, -53, 50, -37, 33, 102, 108, 125, -124, 99, -114, 117, 106, -33, 5, 12, -59, 98, 73, -27, -28, -29, -2, 106, -66, -29, -99, -44, -34, -116, 10, -122, 49, -104, -120, 53, 70, -115, -49, 22, -65, -53, -26, 5}, 0, 16);
        // The ciphertext is two 16-byte blocks, from offset 16 up to 48.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-118, 24, 0, 67, -55, -53, 50, -37, 33, 102, 108, 125, -124, 99, -114, 117, 106, -33, 5, 12, -59, 98, 73, -27, -28, -29, -2, 106, -66, -29, -99, -44, -34, -116, 10, -122, 49, -104, -120, 53, 70, -115, -49, 22, -65, -53, -26, 5}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
