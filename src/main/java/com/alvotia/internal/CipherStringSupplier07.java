/*
 * Decrypts an embedded 48-byte array into a trimmed string whenever invoke is called. The first 16
 * bytes are the IV and the next 32 are the ciphertext. A new secret is obtained for the call and
 * cleared once the plaintext bytes are available. Nothing is memoized, so repeated calls repeat
 * the decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier07 extends Lambda implements Function0 {
    /**
     * Singleton used in place of new instances; its invoke has no fields to share.
     */
    public static final CipherStringSupplier07 INSTANCE = new CipherStringSupplier07();

    public CipherStringSupplier07() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                -118, 4, 107, 77, 114, 35, -15, -89, 45, 12, 92, -97,
                -21, -19, 23, -58, 53, 47, 110, 103, -81, -72, -125, 66,
                80, -33, 25, -20, 113, 116, -117, 84, 39, -122, -35, -20,
                -77, 15, 108, -100, 93, -59, -44, 98, 123, -36, 101, 102
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Bytes 16 to 47, giving 32 bytes, which is twice the 16-byte IV length.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // Leading and trailing whitespace is removed, so the result may be shorter than the
        // decrypted text.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
