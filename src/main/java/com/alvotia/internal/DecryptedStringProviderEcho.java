/*
 * Rebuilds one fixed string from an embedded byte array each time invoke runs, as no result is
 * kept; callers can share the INSTANCE object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderEcho extends Lambda implements Function0 {

    public static final DecryptedStringProviderEcho INSTANCE = new DecryptedStringProviderEcho();

    public DecryptedStringProviderEcho() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-73, -117, 47, 15, 50, 3, 126, 23, -67, -73, -72, 21, -46, -32, 20, 35, 7, -87, -97, 78, -111, -34, -78, -72, -42, 117, 51, -125, -120, -108, -88, 67};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // The array is 32 bytes long, so the payload is bytes 16 to 31, a single 16-byte block; a
        // bound beyond the length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 32);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Runs only once decrypt has returned; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
