package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.CharsetDefaults;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class EncryptedStringDecoder04 extends LambdaBase implements VoidCallback {
    public static final EncryptedStringDecoder04 INSTANCE = new EncryptedStringDecoder04();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{45, -97, 0, 48, -75, 110, 73, -25, -47, -51, 81,
        120, -17, -4, 37, 123, -11, -10, -39, 75, -23, -10, 48, 59, 97, -29, 100, 88, -19, -4, 58, -44};

    public EncryptedStringDecoder04() {
        super(0);
    }

    /**
     * Decrypts again on every call; no result is kept between calls.
     */
    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraySlices.copyOfRange(ENCODED_BYTES, 0, 16);
        // 32 bytes in all: bytes 0-15 are the IV, bytes 16-31 a single 16-byte AES block of
        // ciphertext.
        byte[] keyWithDataBytes = ArraySlices.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Cleared only after decrypt has returned, so the key stays intact while it is in use.
        secondByteSecret.clear();
        return StringSearchUtils.trim(new String(keyBytes, CharsetDefaults.TEXT)).toString();
    }
}
