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

public final class DecryptedStringProviderUniform extends Lambda implements Function0 {

    public static final DecryptedStringProviderUniform INSTANCE = new DecryptedStringProviderUniform();

    public DecryptedStringProviderUniform() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-51, 75, -16, -57, -73, 103, 30, -21, -40, 78, 87, 82, -44, -3, -101, -93, 52, 40, -111, -32, 62, 50, -29, 39, -14, -54, 12, 99, -93, 113, -19, -91};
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
