/*
 * Turns a fixed 32-byte array into a string whenever invoke runs. The leading half is the IV and
 * the trailing half the ciphertext, and AesDecryptor takes its key from a new ByteSecret on each
 * call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierTango extends Lambda implements Function0 {

    public static final DecryptedStringSupplierTango INSTANCE = new DecryptedStringSupplierTango();

    public DecryptedStringSupplierTango() {
        // Arity 0 fits the no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{-90, -14, -60, 76, -75, -5, -30, 68, 63, 68, -121, -98, -77, -104, -8, -87, -44, 49, 14, 114, -91, -13, -128, 31, -23, 103, -123, 48, -84, -54, 12, -107};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // This comes after decrypt, so the key is read before clear.
        secret.clear();

        // The UTF-8 text is trimmed at both ends.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
