package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetConstants;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringSupplier19 extends LambdaBase implements VoidCallback {

    /**
     * Shared instance; nothing is cached, so each invoke decrypts again.
     */
    public static final EncryptedStringSupplier19 INSTANCE = new EncryptedStringSupplier19();

    public EncryptedStringSupplier19() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{29, 101, 41, 4, 42, 6, 26, 15, -117, 97, 5, -59, -53, 63, 105, 47, 76, -71, -56, 122, 14, 16, 66, -127, -122, 99, 58, -92, -88, -85, 30, 66};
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
