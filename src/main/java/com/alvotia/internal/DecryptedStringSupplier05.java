package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class DecryptedStringSupplier05 extends LambdaBase implements VoidCallback {

    public static final DecryptedStringSupplier05 INSTANCE = new DecryptedStringSupplier05();

    public DecryptedStringSupplier05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Bytes 0-15 are the IV and bytes 16-31 are a single 16-byte ciphertext block.
        byte[] encryptedSecret = new byte[]{71, 41, 50, 123, 15, 63, -106, -101, 23, 97, -96, -106, -12, 64, 9, 70, 12, -56, 30, 3, -108, 48, -42, -72, -95, -76, -118, -37, 22, 125, 16, -11};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ByteArrays.copyRange(encryptedSecret, 0, 16);
        // 16 + 16 = 32 equals the array length, so the whole remainder is decrypted.
        byte[] secret = ByteArrays.copyRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Wiped after decryption; each invoke call rebuilds the key and decrypts again.
        decryptionKey.clear();
        return StringSearchUtils.trim(new String(decryptedBytes, TextCharsets.UTF_8)).toString();
    }
}
