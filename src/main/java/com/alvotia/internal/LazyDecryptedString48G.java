/*
 * Produces a string on every invoke call from a 48-byte literal made of a 16-byte IV and two
 * ciphertext blocks. Decryption uses a key from ByteTables, which is cleared immediately
 * afterwards, and the plaintext is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48G extends Lambda implements Function0 {
    public static final LazyDecryptedString48G INSTANCE = new LazyDecryptedString48G();

    public LazyDecryptedString48G() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{41, -104, -64, 10, 68, -44, 90, -27, 95, 118, -39, 61, -121, -46, -43, 115, 3, 34, 83, -72, -18, 40, -86, -66, 83, 93, -110, 11, 29, 89, 2, -3, -3, -83, -88, 0, 81, -14, -117, -88, 67, 81, -50, -70, -24, 87, -51, 43}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{41, -104, -64, 10, 68, -44, 90, -27, 95, 118, -39, 61, -121, -46, -43, 115, 3, 34, 83, -72, -18, 40, -86, -66, 83, 93, -110, 11, 29, 89, 2, -3, -3, -83, -88, 0, 81, -14, -117, -88, 67, 81, -50, -70, -24, 87, -51, 43}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        // Clearing happens after decrypt has consumed the key bytes, so this order must be kept.
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
