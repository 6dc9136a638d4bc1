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

public final class DecryptedStringProviderMike extends Lambda implements Function0 {

    public static final DecryptedStringProviderMike INSTANCE = new DecryptedStringProviderMike();

    public DecryptedStringProviderMike() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{92, 92, 43, 82, 43, -100, -94, -66, 102, 96, -94, -109, 104, 50, -45, -93, 66, -76, 1, -39, 21, -104, 64, -56, 107, 20, -39, -87, 67, 18, -37, -98, -104, -87, -112, 81, 53, 94, -18, -85, -1, 107, -107, -52, -59, 122, 35, -51};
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
