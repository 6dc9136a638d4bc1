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

public final class DecryptedStringProviderNovember extends Lambda implements Function0 {

    public static final DecryptedStringProviderNovember INSTANCE = new DecryptedStringProviderNovember();

    public DecryptedStringProviderNovember() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-90, 2, 93, 70, 35, -106, -29, -125, 42, 6, 97, -37, 68, 16, 95, -70, -105, -63, -81, -34, -112, -108, -68, -10, -108, 67, 125, -90, -122, -1, 101, -122, -105, 70, 85, 106, -24, 72, -29, -39, 69, 28, 76, -109, 1, -37, 72, 29};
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
