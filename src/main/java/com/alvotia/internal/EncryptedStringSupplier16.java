package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetConstants;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringSupplier16 extends LambdaBase implements VoidCallback {

    /**
     * Shared instance; nothing is cached, so each invoke decrypts again.
     */
    public static final EncryptedStringSupplier16 INSTANCE = new EncryptedStringSupplier16();

    public EncryptedStringSupplier16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{123, -18, 32, 115, -27, -77, -5, 113, -6, -86, 65, -4, -2, -97, -45, -4, 83, -88, -49, -53, -110, 52, -47, 75, -31, 33, -116, -105, 76, 54, -30, 38, -96, 116, 64, -79, -48, 111, -19, -16, -36, -48, -32, 64, 64, -114, -59, 1};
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
