package com.alvotia.internal;

import unnamed.ArrayCopies;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

/**
 * Decrypts anew on every invoke; nothing is cached.
 */
public final class DecryptedStringSupplierAlpha extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplierAlpha INSTANCE = new DecryptedStringSupplierAlpha();

    public DecryptedStringSupplierAlpha() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext, one 16-byte block; the copy
        // ranges below must match.
        final byte[] stringBytes = new byte[]{-16, 28, 62, 78, -22, -96, -48, -96, 57, 82, 49, 4, -91, 10, -111, -8, -7, -86, 108, 75, -90, 54, -32, -114, 60, 121, -30, -80, -64, -40, -3, -91};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArrayCopies.copyOfRange(stringBytes, 0, 16);
        final byte[] ciphertext = ArrayCopies.copyOfRange(stringBytes, 16, 32);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        secret.clear();

        return StringSearchUtils.trim(new String(plaintext, TextEncodings.STRING_CHARSET)).toString();
    }
}
