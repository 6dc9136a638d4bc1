/*
 * Yields a string from a fixed 32-byte array each time invoke runs, with no caching. Bytes 0 to 15
 * serve as the IV and bytes 16 to 31 as the ciphertext for AesDecryptor, which is keyed by a fresh
 * ByteSecret from ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierAlpha extends Lambda implements Function0 {

    public static final DecryptedStringSupplierAlpha INSTANCE = new DecryptedStringSupplierAlpha();

    public DecryptedStringSupplierAlpha() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-16, 28, 62, 78, -22, -96, -48, -96, 57, 82, 49, 4, -91, 10, -111, -8, -7, -86, 108, 75, -90, 54, -32, -114, 60, 121, -30, -80, -64, -40, -3, -91};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear runs only after decrypt has returned, so the key bytes are read before they are
        // cleared.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
