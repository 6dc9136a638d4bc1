/*
 * Produces one string by decrypting the embedded bytes on every call to invoke, with nothing
 * cached in between. Of the 32 bytes, indexes 0 to 15 become the IV and 16 to 31 the ciphertext.
 * The secret comes from ByteTables and is cleared once decrypt returns. The result is the decoded
 * UTF-8 text with its outer whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier04 extends Lambda implements Function0 {
    public static final CipherStringSupplier04 INSTANCE = new CipherStringSupplier04();

    public CipherStringSupplier04() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                56, -109, -60, -105, 65, -46, -41, -121, -126, 15, 122, 21,
                40, -119, -89, 95, -27, 7, 63, 110, -57, 91, 109, -3,
                -52, -61, 0, 118, 77, 88, 86, 63
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 32);
        // The third argument is passed as null, and only the secret bytes and the IV are supplied.
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // This must follow decrypt, because the decryptor was given secret.bytes.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
