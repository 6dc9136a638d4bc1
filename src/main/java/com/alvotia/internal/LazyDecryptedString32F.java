package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.ArrayHelpers;
import unnamed.TextEncoding;
import unnamed.VoidCallback;

public final class LazyDecryptedString32F extends LambdaBase implements VoidCallback {
    public static final LazyDecryptedString32F INSTANCE = new LazyDecryptedString32F();

    public LazyDecryptedString32F() {
        super(0);
    }

    /**
     * Each call decrypts from scratch; nothing is retained.
     */
    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // The IV is bytes 0–15 of the 32-byte literal.
        byte[] iv = ArrayHelpers.copyOfRange(new byte[]{86, 117, -107, 30, -47, 64, -103, 30, 63, -106, 57, -19, -88, -106, -83, 48, -21, 7, -93, 35, 67, 117, -124, -127, -45, 92, 38, -99, 9, 112, 35, 38}, 0, 16);
        // The ciphertext is bytes 16–31, one 16-byte block. This array must match the IV array
        // byte for byte.
        byte[] data = ArrayHelpers.copyOfRange(new byte[]{86, 117, -107, 30, -47, 64, -103, 30, 63, -106, 57, -19, -88, -106, -83, 48, -21, 7, -93, 35, 67, 117, -124, -127, -45, 92, 38, -99, 9, 112, 35, 38}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringSearchUtils.trim(new String(plain, TextEncoding.DEFAULT_CHARSET)).toString();
    }
}
