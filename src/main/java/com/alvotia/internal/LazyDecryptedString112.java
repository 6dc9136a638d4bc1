/*
 * Produces one text value from a fixed byte literal. invoke takes a sixteen-byte key from
 * ByteTables and uses the literal's first 16 bytes as the IV and bytes 16 to 112 as ciphertext. It
 * decrypts them with AesDecryptor, clears the key, then decodes the result as UTF-8 and trims it.
 * Nothing is cached, so every invoke call repeats all of these steps.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString112 extends Lambda implements Function0 {
    public static final LazyDecryptedString112 INSTANCE = new LazyDecryptedString112();

    public LazyDecryptedString112() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-87, 13, 25, 29, -79, -52, 39, 47, -90, 93, 96, -97, 65, 64, 1, -46, 90, 57, 66, -82, -63, -113, 14, -64, 49, -46, 93, -122, -21, -82, -11, -68, -22, -12, -59, 1, -104, 44, 23, -80, 14, 100, 24, -24, -114, -10, -91, 86, -128, -12, 76, -51, 76, -25, -55, 93, 11, 0, -9, 121, -34, -3, -34, -65, 73, -113, -87, 39, -125, 9, 92, -51, -19, -106, -106, -22, 13, 104, 60, 122, 80, -61, -117, -62, -110, -48, -116, -110, 60, -78, -128, 19, -121, -24, -117, 39, -86, 44, 127, 118, 66, 88, 104, 13, -112, 27, -96, -59, -20, -22, -10, 3}, 0, 16);
        // The literal must hold at least 112 bytes or copyOfRange throws; the slice gives 96 bytes
        // of ciphertext, six 16-byte blocks.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-87, 13, 25, 29, -79, -52, 39, 47, -90, 93, 96, -97, 65, 64, 1, -46, 90, 57, 66, -82, -63, -113, 14, -64, 49, -46, 93, -122, -21, -82, -11, -68, -22, -12, -59, 1, -104, 44, 23, -80, 14, 100, 24, -24, -114, -10, -91, 86, -128, -12, 76, -51, 76, -25, -55, 93, 11, 0, -9, 121, -34, -3, -34, -65, 73, -113, -87, 39, -125, 9, 92, -51, -19, -106, -106, -22, 13, 104, 60, 122, 80, -61, -117, -62, -110, -48, -116, -110, 60, -78, -128, 19, -121, -24, -117, 39, -86, 44, 127, 118, 66, 88, 104, 13, -112, 27, -96, -59, -20, -22, -10, 3}, 16, 112);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}
