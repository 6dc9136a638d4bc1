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

public final class DecryptedStringProviderTango extends Lambda implements Function0 {

    public static final DecryptedStringProviderTango INSTANCE = new DecryptedStringProviderTango();

    public DecryptedStringProviderTango() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{41, 50, 32, 26, -3, -6, 115, -57, -16, 119, -109, 22, 109, -103, 7, 42, -26, -8, -90, -99, 84, -59, 121, 80, 42, 126, -43, -100, -8, 110, 123, -104};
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
