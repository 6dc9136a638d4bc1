/*
 * Each invoke turns a fixed 48-byte array into a string. AesDecryptor takes bytes 0 to 15 as IV,
 * bytes 16 to 47 as ciphertext, and a key from a ByteSecret built anew by
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierNovember extends Lambda implements Function0 {

    public static final DecryptedStringSupplierNovember INSTANCE = new DecryptedStringSupplierNovember();

    public DecryptedStringSupplierNovember() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-126, 41, -125, 24, 67, -95, 42, 90, -96, 42, -60, 77, 71, 97, -81, -61, 16, -117, 67, 122, 106, 32, -38, 72, -77, -10, 108, -5, -82, -47, -69, 38, 46, 43, -75, -12, 127, 50, -53, -114, -59, -79, -47, 48, -34, 24, -1, -107};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // This yields two 16-byte blocks of ciphertext.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // This runs after decrypt so the key is read before it is cleared.
        secret.clear();

        // The UTF-8 text is trimmed at both ends.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
