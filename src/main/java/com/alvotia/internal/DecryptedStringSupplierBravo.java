package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierBravo extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierBravo INSTANCE = new DecryptedStringSupplierBravo();

    public DecryptedStringSupplierBravo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext, one 16-byte block; the copy
        // ranges below must match.
        final byte[] stringBytes = new byte[]{-65, -40, 55, 6, 27, -86, -107, 29, -92, 70, -106, 5, 55, 2, -92, -16, 9, 16, 66, -10, -103, -53, -8, -63, -97, 56, 54, -50, 45, -82, -125, -116};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
