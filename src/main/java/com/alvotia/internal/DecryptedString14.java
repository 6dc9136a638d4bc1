package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.Charsets;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class DecryptedString14 extends LambdaBase implements VoidCallback {
    public static final DecryptedString14 INSTANCE = new DecryptedString14();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{33, -87, -78, -125, -26, 44, -127, -75, -74, -22, 70, -27, -36, -14, -4, -24, -53, -1, 85, -97, -37, 119, -38, 110, 87, 9, -104, -100, 108, 28, -68, 23, -33, 87, -60, 2, 127, -24, -111, -126, 25, -26, -102, 68, 77, -120, 68, 20};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ByteArrays.copyOfRange(iv_ciphertext, 0, 16);
        // The ciphertext is the last 32 bytes, two AES blocks. The end index 48 must equal the
        // array length.
        final byte[] ciphertext = ByteArrays.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // The key is cleared as soon as decryption is done.
        key.clear();
        return StringSearchUtils.trim(new String(decrypted_string, Charsets.charset)).toString();
    }
    
    public DecryptedString14() {
        super(0);
    }
}
