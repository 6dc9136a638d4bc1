package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetConstants;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringSupplier02 extends LambdaBase implements VoidCallback {

    /**
     * Shared instance; nothing is cached, so each invoke decrypts again.
     */
    public static final EncryptedStringSupplier02 INSTANCE = new EncryptedStringSupplier02();

    public EncryptedStringSupplier02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-67, -59, -17, -92, -97, 120, -111, -87, -35, -7, 5, 16, 34, -82, -20, 108, -26, -7, 120, -46, 115, 45, 122, -44, 39, -104, 101, 67, 90, -125, -111, -36};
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
