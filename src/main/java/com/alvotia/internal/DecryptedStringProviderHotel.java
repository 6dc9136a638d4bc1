/*
 * Decrypts a fixed embedded byte array into one string on every invoke call, with nothing cached,
 * and returns the trimmed text; INSTANCE gives callers one shared object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderHotel extends Lambda implements Function0 {

    public static final DecryptedStringProviderHotel INSTANCE = new DecryptedStringProviderHotel();

    public DecryptedStringProviderHotel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-114, -59, 51, 102, -35, 108, -81, 95, 124, 44, -8, 94, 101, 14, -32, 79, -77, -62, 57, -118, -2, -77, 62, 64, 58, 24, -78, 78, -73, 100, -94, 68, -6, -14, 27, 40, -107, 120, -36, -80, -103, 113, -105, -25, -122, -74, 54, -80};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // With 48 bytes in the array, bytes 16 to 47 are the payload, two 16-byte blocks; an end
        // bound past the array length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 48);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Reached only after decrypt returns; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
