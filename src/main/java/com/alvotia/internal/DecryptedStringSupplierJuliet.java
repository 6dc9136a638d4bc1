/*
 * Decrypts a fixed 48-byte array into a string whenever invoke runs. Bytes 0 to 15 are the IV and
 * bytes 16 to 47 the ciphertext, and AesDecryptor gets its key from a new ByteSecret on each call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierJuliet extends Lambda implements Function0 {

    public static final DecryptedStringSupplierJuliet INSTANCE = new DecryptedStringSupplierJuliet();

    public DecryptedStringSupplierJuliet() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{36, -69, 62, 75, -120, 13, -126, 70, 108, -126, -78, 57, -121, 35, -57, -104, 57, 117, -33, -88, 125, -83, -54, 34, 118, 94, 34, 21, 127, -113, -37, 99, 53, 100, -119, 99, -21, -41, 36, -51, 77, -56, -54, -5, -70, 54, -123, 102};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // This gives 32 ciphertext bytes, two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        // The UTF-8 text is trimmed at both ends and returned as a String.
        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
