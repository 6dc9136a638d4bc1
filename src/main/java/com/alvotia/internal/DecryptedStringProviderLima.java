/*
 * Decrypts a fixed embedded byte array into one string on every invoke call, with nothing cached,
 * then decodes it as UTF-8 and trims it; INSTANCE gives callers one shared object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderLima extends Lambda implements Function0 {

    public static final DecryptedStringProviderLima INSTANCE = new DecryptedStringProviderLima();

    public DecryptedStringProviderLima() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-51, 10, -72, 127, 80, -18, -30, 41, -60, -124, -107, 80, -20, -78, -89, -92, 31, 112, -10, -22, -86, 93, 85, 43, -75, 71, 41, -121, 45, -8, -7, -17, -57, -29, -83, -43, 115, 86, -122, 16, 87, -98, 25, 42, 59, -112, -126, -75, -97, -120, 16, 126, -81, 114, 116, -56, -25, 22, 111, -15, -73, -5, 12, 74};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // With 64 bytes in the array, bytes 16 to 63 are the payload, three 16-byte blocks; an end
        // bound past the array length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 64);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Reached only after decrypt returns; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
