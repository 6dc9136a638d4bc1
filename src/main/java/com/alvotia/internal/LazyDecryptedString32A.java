package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.ArrayHelpers;
import unnamed.TextEncoding;
import unnamed.VoidCallback;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class LazyDecryptedString32A extends LambdaBase implements VoidCallback {
    public static final LazyDecryptedString32A INSTANCE = new LazyDecryptedString32A();

    public LazyDecryptedString32A() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // The IV is bytes 0–15 of the 32-byte array. The end index 16 is exclusive.
        byte[] iv = ArrayHelpers.copyOfRange(new byte[]{12, -62, 26, -14, -78, 75, -90, -78, Byte.MIN_VALUE, 64, -4, 56, 47, 47, -53, -93, 61, -6, 80, -42, 12, 18, 23, -119, -93, -82, -19, -20, 93, -69, -44, -44}, 0, 16);
        // The ciphertext is bytes 16–31, one 16-byte block. This literal must match the one above
        // byte for byte.
        byte[] data = ArrayHelpers.copyOfRange(new byte[]{12, -62, 26, -14, -78, 75, -90, -78, Byte.MIN_VALUE, 64, -4, 56, 47, 47, -53, -93, 61, -6, 80, -42, 12, 18, 23, -119, -93, -82, -19, -20, 93, -69, -44, -44}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringSearchUtils.trim(new String(plain, TextEncoding.DEFAULT_CHARSET)).toString();
    }
}
