package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class DecryptedStringSupplier14 extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplier14 INSTANCE = new DecryptedStringSupplier14();

    public DecryptedStringSupplier14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0-15 are the IV and bytes 16-47 are two 16-byte ciphertext blocks.
        byte[] encryptedSecret = new byte[]{-24, -121, 66, -44, -38, -82, -41, -83, 77, -2, 103, 92, 48, 35, -108, 74, -109, 94, 81, 75, 91, 52, 0, -17, -33, -6, -96, -1, 63, 14, -8, 26, -109, -13, 96, 95, -79, -115, -120, 1, -111, 39, 28, 77, -17, 43, 52, 26};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ByteArrays.copyRange(encryptedSecret, 0, 16);
        // 32 + 16 = 48 matches the array length, so no ciphertext byte is skipped.
        byte[] secret = ByteArrays.copyRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Cleared only after decryption; nothing is cached between calls.
        decryptionKey.clear();
        return StringSearchUtils.trim(new String(decryptedBytes, TextCharsets.UTF_8)).toString();
    }
}
