/*
 * Decrypts a fixed 32-byte array into a trimmed string whenever invoke runs. The first 16 bytes
 * become the IV and the other 16 the ciphertext, and the key comes from a new ByteSecret on each
 * call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierEcho extends Lambda implements Function0 {

    public static final DecryptedStringSupplierEcho INSTANCE = new DecryptedStringSupplierEcho();

    public DecryptedStringSupplierEcho() {
        // super(0) declares arity 0, matching the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{73, -15, 111, 28, 56, -20, -110, -94, 127, 107, -53, -49, -98, 28, 27, 33, -114, -84, -62, 82, 19, -51, 62, -8, 122, -31, -83, 81, 47, 37, -115, 118};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // This comes after decrypt so the key bytes are read before clear runs.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}
