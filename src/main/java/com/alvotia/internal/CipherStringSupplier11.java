/*
 * Decrypts 48 embedded bytes into one string on every invoke, without caching. Bytes 0 to 15 serve
 * as the IV and bytes 16 to 47 as ciphertext. A freshly made secret is passed to the decryptor and
 * cleared after decrypt returns. The plaintext is decoded as UTF-8 and trimmed before being
 * returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier11 extends Lambda implements Function0 {
    public static final CipherStringSupplier11 INSTANCE = new CipherStringSupplier11();

    public CipherStringSupplier11() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no parameters.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                1, 69, 4, -48, 119, 45, 125, 112, 55, 62, -67, 119,
                18, -69, 76, 26, -61, -31, 29, 2, -96, 76, -83, -24,
                120, -93, 27, -44, 89, 45, -79, 72, 127, -58, 108, 56,
                -72, -83, 123, -62, 90, -16, -2, -76, -69, 116, -21, 117
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 32 bytes, from index 16 up to the exclusive bound 48.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        // Invalid UTF-8 becomes replacement characters rather than an exception.
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
