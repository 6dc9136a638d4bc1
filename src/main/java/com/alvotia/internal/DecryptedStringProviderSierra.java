/*
 * Rebuilds one fixed string from an embedded byte array each time invoke runs, as no result is
 * kept, and returns it trimmed; callers can share the INSTANCE object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderSierra extends Lambda implements Function0 {

    public static final DecryptedStringProviderSierra INSTANCE = new DecryptedStringProviderSierra();

    public DecryptedStringProviderSierra() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{6, -128, -107, -73, 27, -102, -83, 30, 90, 42, -90, -115, 13, 36, -68, 63, -7, -92, 36, -29, -71, 109, 56, 90, 26, -112, -72, 109, -8, 103, -119, -92, -57, -62, -77, -55, 67, 125, 79, -14, -79, -106, 23, -57, 125, -17, -8, 119};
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
