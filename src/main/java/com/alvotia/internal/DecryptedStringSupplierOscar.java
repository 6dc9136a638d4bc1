package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierOscar extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierOscar INSTANCE = new DecryptedStringSupplierOscar();

    public DecryptedStringSupplierOscar() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext, one 16-byte block; the copy
        // ranges below must match.
        final byte[] stringBytes = new byte[]{15, 114, 0, 86, -54, -97, 113, 3, 54, -82, 121, -101, 28, 2, -3, -108, -64, -74, 89, -56, 32, -33, -32, 33, 14, -15, 10, -92, -125, -11, 38, 86};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
