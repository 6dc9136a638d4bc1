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

public final class DecryptedStringProviderAlpha extends Lambda implements Function0 {

    public static final DecryptedStringProviderAlpha INSTANCE = new DecryptedStringProviderAlpha();

    public DecryptedStringProviderAlpha() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-19, 84, 81, -128, 28, 111, 62, -70, 121, 111, 46, 19, -95, -34, 66, -62, 13, -94, -96, 1, -73, -6, 3, -114, 107, 3, 42, 105, 79, 71, 30, -122, 59, -105, 18, 42, -46, -121, 117, -45, -84, -23, 61, -120, -53, -47, -20, 41};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // With 48 bytes in the array, bytes 16 to 47 are the payload, two 16-byte blocks; an end
        // bound past the array length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 48);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Reached only after decrypt returns; an exception from decrypt skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
