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

public final class DecryptedStringProviderGolf extends Lambda implements Function0 {

    public static final DecryptedStringProviderGolf INSTANCE = new DecryptedStringProviderGolf();

    public DecryptedStringProviderGolf() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-126, -20, 61, -19, 15, -100, -50, 39, -75, 23, 124, 106, 94, -126, -105, -52, -108, -89, -45, -44, -76, -23, -115, 74, 11, -15, 79, -81, 106, -99, -88, -23};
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
