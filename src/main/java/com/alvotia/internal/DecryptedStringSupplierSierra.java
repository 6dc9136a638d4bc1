package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierSierra extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierSierra INSTANCE = new DecryptedStringSupplierSierra();

    public DecryptedStringSupplierSierra() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 63 the ciphertext, 64 - 16 = 48 bytes or three
        // 16-byte blocks; the copy ranges below must match.
        final byte[] stringBytes = new byte[]{-85, 74, -111, -53, -28, -59, -30, 11, -36, 52, 92, -42, 38, 106, -84, -47, -116, -70, 64, 8, 80, 91, -29, 23, -73, -123, -83, 23, -63, 70, 112, -120, 67, -59, 83, 23, -118, 127, -16, 102, -52, -89, 18, 82, -86, -32, 105, 47, 17, -108, 50, 118, -58, 8, -54, -4, 106, -119, 34, -58, -29, -55, 72, 96};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 64);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
