package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierFoxtrot extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierFoxtrot INSTANCE = new DecryptedStringSupplierFoxtrot();

    public DecryptedStringSupplierFoxtrot() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext, one 16-byte block; the copy
        // ranges below must match.
        final byte[] stringBytes = new byte[]{-99, 93, -40, 21, -125, -28, -55, -48, -124, 111, 99, 18, 66, -89, 21, -73, 97, -31, 38, -25, -32, 45, -90, 99, 111, -125, 20, 72, 45, 64, 61, 38};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
