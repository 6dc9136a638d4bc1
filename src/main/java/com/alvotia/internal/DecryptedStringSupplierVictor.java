/*
 * Decrypts a fixed 48-byte array into a string each time invoke runs. Bytes 0 to 15 are the IV and
 * bytes 16 to 47 the ciphertext, and the key for AesDecryptor comes from a fresh ByteSecret.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierVictor extends Lambda implements Function0 {

    public static final DecryptedStringSupplierVictor INSTANCE = new DecryptedStringSupplierVictor();

    public DecryptedStringSupplierVictor() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{121, -20, 21, -41, 77, -113, -2, 1, 52, 27, -111, -3, -29, 64, -40, -33, 53, -15, 59, 18, -117, 35, -101, -65, -119, 115, 88, -24, -57, 104, -22, 10, 69, 93, 120, -108, -124, 58, -77, 37, -117, -38, 3, -92, -37, -16, -84, -55};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // This gives 32 bytes, two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear runs only after decrypt, so the key bytes are read before they are cleared.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
