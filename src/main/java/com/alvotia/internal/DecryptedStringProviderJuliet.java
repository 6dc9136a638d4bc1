/*
 * Rebuilds one fixed string from an embedded byte array each time invoke runs, as no result is
 * kept, and returns it trimmed; callers can share INSTANCE.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderJuliet extends Lambda implements Function0 {

    public static final DecryptedStringProviderJuliet INSTANCE = new DecryptedStringProviderJuliet();

    public DecryptedStringProviderJuliet() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-58, 107, -79, -79, 20, 98, -83, -59, 95, 8, 25, 47, -73, 77, 68, 56, 13, -92, 16, -117, -109, -7, -71, -73, -28, -62, -117, 58, 122, -47, 46, -29, 11, 78, -117, 97, -3, 95, 80, 79, 125, -107, 29, 116, -6, 14, 10, 98};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // The array is 48 bytes long, so the payload is bytes 16 to 47, two 16-byte blocks; a
        // bound beyond the array length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 48);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Runs only once decrypt has returned; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
