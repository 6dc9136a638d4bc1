package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierUniform extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierUniform INSTANCE = new DecryptedStringSupplierUniform();

    public DecryptedStringSupplierUniform() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext, one 16-byte block; the copy
        // ranges below must match.
        final byte[] stringBytes = new byte[]{85, 10, -54, 1, 101, 27, 9, 87, 38, -57, 87, -76, 33, 43, -56, -111, 100, -57, -28, 68, -78, 78, 101, -98, -12, 93, 79, -67, -30, 23, 114, 27};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
