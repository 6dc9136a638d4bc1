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

public final class DecryptedStringProviderQuebec extends Lambda implements Function0 {

    public static final DecryptedStringProviderQuebec INSTANCE = new DecryptedStringProviderQuebec();

    public DecryptedStringProviderQuebec() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-96, 0, -124, -48, 81, 64, 100, -19, 39, 6, -64, -119, -101, -102, -50, -111, 2, 49, 41, -27, 121, 51, 12, 107, -21, 0, 118, 60, 80, -57, 82, -80, 20, 97, -15, -75, 104, 14, 117, -57, -27, 77, -121, 118, -35, 102, 61, 113};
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
