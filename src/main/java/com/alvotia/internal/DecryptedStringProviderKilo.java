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

public final class DecryptedStringProviderKilo extends Lambda implements Function0 {

    public static final DecryptedStringProviderKilo INSTANCE = new DecryptedStringProviderKilo();

    public DecryptedStringProviderKilo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] encData = new byte[]{-116, -110, 121, 22, -24, 82, 102, -55, -106, 92, 24, 1, -112, -115, 5, 46, -31, -11, -6, 102, -42, -94, -29, -99, 98, -3, 28, -115, -55, -84, 109, 31};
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
