/*
 * Decrypts the 32 bytes that follow a 16-byte IV in a 48-byte literal and returns them as trimmed
 * UTF-8 text. A key table is fetched from ByteTables for each call and cleared after decryption,
 * and no value is stored between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48H extends Lambda implements Function0 {
    public static final LazyDecryptedString48H INSTANCE = new LazyDecryptedString48H();

    public LazyDecryptedString48H() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-97, -93, -26, -3, 6, -116, -5, 112, -85, -54, 28, 63, -50, 119, 49, -73, 117, 120, -81, 58, -80, 118, 64, -92, 49, 27, -67, -27, -47, -10, 66, 79, 82, -120, -114, -109, 91, -27, -25, 14, 25, -16, -51, -34, 5, 68, 112, -60}, 0, 16);
        // Bytes 16 up to 48 are the ciphertext, two 16-byte blocks.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-97, -93, -26, -3, 6, -116, -5, 112, -85, -54, 28, 63, -50, 119, 49, -73, 117, 120, -81, 58, -80, 118, 64, -92, 49, 27, -67, -27, -47, -10, 66, 79, 82, -120, -114, -109, 91, -27, -25, 14, 25, -16, -51, -34, 5, 68, 112, -60}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
