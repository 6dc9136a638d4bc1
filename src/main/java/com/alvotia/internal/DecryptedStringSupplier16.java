package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class DecryptedStringSupplier16 extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplier16 INSTANCE = new DecryptedStringSupplier16();

    public DecryptedStringSupplier16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0-15 are the IV and bytes 16-31 are one 16-byte ciphertext block.
        byte[] encryptedSecret = new byte[]{-118, -107, -72, 89, 48, 19, 55, -10, 110, 96, -24, -116, -36, -92, -60, 83, -47, -61, 13, -6, -58, 71, -20, 38, -1, 112, 37, -70, -42, -20, 48, 8};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ByteArrays.copyRange(encryptedSecret, 0, 16);
        // 16 + 16 = 32 equals the array length, so the slice covers everything after the IV.
        byte[] secret = ByteArrays.copyRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Cleared once decryption is done; every call decrypts again without caching.
        decryptionKey.clear();
        return StringSearchUtils.trim(new String(decryptedBytes, TextCharsets.UTF_8)).toString();
    }
}
