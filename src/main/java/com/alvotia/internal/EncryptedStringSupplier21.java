package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetConstants;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringSupplier21 extends LambdaBase implements VoidCallback {

    /**
     * Shared instance; nothing is cached, so each invoke decrypts again.
     */
    public static final EncryptedStringSupplier21 INSTANCE = new EncryptedStringSupplier21();

    public EncryptedStringSupplier21() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-83, 46, -93, 49, 41, 122, -109, 116, -124, 124, 118, -33, 26, 41, -12, -114, 122, -34, 84, -101, 7, -14, -46, 64, -87, 3, 91, 1, 79, 9, 59, -107};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraySlices.copyRange(encrypted, 0, 16);
        // End 32 is the array length: 32 - 16 leaves one 16-byte AES block.
        byte[] data = ArraySlices.copyRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Key bytes are wiped once decrypt returns.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, CharsetConstants.DEFAULT_CHARSET)).toString();
    }
}
