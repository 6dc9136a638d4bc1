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

public final class DecryptedStringProviderPapa extends Lambda implements Function0 {

    public static final DecryptedStringProviderPapa INSTANCE = new DecryptedStringProviderPapa();

    public DecryptedStringProviderPapa() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-97, -29, 45, -87, 124, 63, -24, 22, 19, 32, -23, 21, 25, 120, -83, 47, 87, 105, -56, -15, 47, 83, 60, -23, -53, -49, 2, -71, -124, 34, -105, 8, 126, -88, -27, 60, -97, 33, 50, -38, -2, -36, -49, -126, 113, 25, 40, -25};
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
