/*
 * Recovers one string per invoke from a 48-byte literal holding a 16-byte IV followed by 32 bytes
 * of ciphertext. It decrypts with a ByteTables key, clears that key, then decodes the plaintext as
 * UTF-8 and removes surrounding whitespace.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48B extends Lambda implements Function0 {
    public static final LazyDecryptedString48B INSTANCE = new LazyDecryptedString48B();

    public LazyDecryptedString48B() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{0, -75, -84, -98, -66, 82, 41, -49, 20, -111, -41, 18, 89, 23, -123, 46, -27, 116, -22, -8, 125, 19, 111, 54, 8, -126, -122, -104, -16, -70, -45, 2, 122, 94, -73, -27, -100, -41, -68, 70, 63, 11, -37, -113, -70, -125, -67, -39}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{0, -75, -84, -98, -66, 82, 41, -49, 20, -111, -41, 18, 89, 23, -123, 46, -27, 116, -22, -8, 125, 19, 111, 54, 8, -126, -122, -104, -16, -70, -45, 2, 122, 94, -73, -27, -100, -41, -68, 70, 63, 11, -37, -113, -70, -125, -67, -39}, 16, 48);
        // The decryptor receives the raw key bytes, IV and a null third argument; the key object
        // stays owned by this method until it is cleared.
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
