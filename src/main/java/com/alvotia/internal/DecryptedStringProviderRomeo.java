/*
 * Decrypts a fixed embedded byte array into one string on every invoke call, with nothing cached;
 * INSTANCE gives callers one shared object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProviderRomeo extends Lambda implements Function0 {

    public static final DecryptedStringProviderRomeo INSTANCE = new DecryptedStringProviderRomeo();

    public DecryptedStringProviderRomeo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-36, 115, 49, 100, -23, -81, -15, 119, 31, -92, 127, 84, 56, -15, 56, 40, 117, -8, 62, -127, 73, -117, 77, -32, 91, 99, -100, 34, 16, -116, -96, -59};
        final ByteSecret bsl = ByteTables.createSecondSixteenByteTable();
        // 16-byte header for the decryptor, then the encrypted payload
        final byte[] iv = ArraysKt.copyOfRange(encData, 0, 16);
        // With 32 bytes in the array, bytes 16 to 31 are the payload, one 16-byte block; a bound
        // past the length makes copyOfRange throw.
        final byte[] subByteData = ArraysKt.copyOfRange(encData, 16, 32);

        final byte[] decBytes =
            new AesDecryptor(bsl.bytes, iv, null).decrypt(subByteData);

        // Reached only after decrypt returns; an exception there skips it.
        bsl.clear();
        return StringsKt.trim(new String(decBytes, Charsets.UTF_8)).toString();
    }
}
