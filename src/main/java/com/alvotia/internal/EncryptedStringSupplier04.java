package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetConstants;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringSupplier04 extends LambdaBase implements VoidCallback {

    /**
     * Shared instance; nothing is cached, so each invoke decrypts again.
     */
    public static final EncryptedStringSupplier04 INSTANCE = new EncryptedStringSupplier04();

    public EncryptedStringSupplier04() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{63, -11, -40, 88, 17, 20, 32, -45, -110, 7, 106, 105, 96, 68, 106, 14, -102, 55, 122, 17, 47, 45, -17, 51, -43, -18, -2, -5, 97, -117, 94, 22, -52, 41, 47, 64, -11, -43, 16, -74, 66, 77, -89, 86, -60, 62, -123, -77};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraySlices.copyRange(encrypted, 0, 16);
        // End 48 is the array length: 48 - 16 leaves two 16-byte AES blocks. Keep it in step.
        byte[] data = ArraySlices.copyRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Key bytes are wiped once decrypt returns.
        table.clear();
        return StringSearchUtils.trim(new String(decrypted, CharsetConstants.DEFAULT_CHARSET)).toString();
    }
}
