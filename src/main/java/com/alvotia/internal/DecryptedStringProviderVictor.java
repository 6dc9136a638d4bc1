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

public final class DecryptedStringProviderVictor extends Lambda implements Function0 {

    public static final DecryptedStringProviderVictor INSTANCE = new DecryptedStringProviderVictor();

    public DecryptedStringProviderVictor() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-18, -104, 45, -126, -25, -21, -128, 95, -114, 34, -85, -99, 6, -125, -40, -80, -16, -31, -127, 22, 78, -23, 103, 34, -58, -74, -1, -128, -60, -43, 116, 9, 81, 104, 115, 63, 23, 91, -44, 19, 43, -84, 20, 88, 118, 41, 4, -111};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // With 48 bytes in the array, bytes 16 to 47 are the payload, two 16-byte blocks; an end
        // bound past the array length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 48);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Reached only after decrypt has returned; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
