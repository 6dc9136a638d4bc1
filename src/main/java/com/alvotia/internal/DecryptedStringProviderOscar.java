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

public final class DecryptedStringProviderOscar extends Lambda implements Function0 {

    public static final DecryptedStringProviderOscar INSTANCE = new DecryptedStringProviderOscar();

    public DecryptedStringProviderOscar() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-123, 75, -10, 56, -68, 122, -58, 91, -31, 56, -126, -93, -59, -85, -116, -107, -90, 62, 94, -114, 31, -33, 6, -75, 41, -119, -66, -61, -126, 69, -90, -108};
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
