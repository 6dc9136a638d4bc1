package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.ArrayHelpers;
import unnamed.TextEncoding;
import unnamed.VoidCallback;

public final class LazyDecryptedString47 extends LambdaBase implements VoidCallback {
    public static final LazyDecryptedString47 INSTANCE = new LazyDecryptedString47();

    public LazyDecryptedString47() {
        super(0);
    }

    /**
     * Decrypts again on every call and caches nothing, so repeated calls repeat the AES work.
     */
    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // The IV is the first 16 of the 48 bytes.
        byte[] iv = ArrayHelpers.copyOfRange(new byte[]{116, 21, -101, 10, -109, 20, 54, 23, -64, -71, -115, 77, 61, 89, -105, 48, -50, 30, 106, 68, 16, 48, 52, 118, -103, -111, -122, -23, -28, 119, -20, -15, 28, -112, -46, 75, 36, 69, -63, -86, -123, 24, -56, 94, 119, 102, 100, 50}, 0, 16);
        // The other 32 bytes (two blocks) are the ciphertext. If this literal drifts from the IV
        // line, the IV is paired with the wrong data.
        byte[] data = ArrayHelpers.copyOfRange(new byte[]{116, 21, -101, 10, -109, 20, 54, 23, -64, -71, -115, 77, 61, 89, -105, 48, -50, 30, 106, 68, 16, 48, 52, 118, -103, -111, -122, -23, -28, 119, -20, -15, 28, -112, -46, 75, 36, 69, -63, -86, -123, 24, -56, 94, 119, 102, 100, 50}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringSearchUtils.trim(new String(plain, TextEncoding.DEFAULT_CHARSET)).toString();
    }
}
