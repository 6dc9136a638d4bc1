package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.Charsets;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class DecryptedString04 extends LambdaBase implements VoidCallback {
    public static final DecryptedString04 INSTANCE = new DecryptedString04();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{100, -105, 101, 49, -41, 23, 125, -42, -73, 91, -85, 112, -45, -117, 47, 15, 18, 68, 40, -53, -32, 96, -49, -5, -103, -64, 110, -74, 1, -66, 108, 65, 121, 72, 78, 53, 70, 99, 126, 84, -37, 70, 124, 27, -50, 99, -125, 4};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        // A 16-byte IV leads the array, matching the AES block size.
        final byte[] iv = ByteArrays.copyOfRange(iv_ciphertext, 0, 16);
        // 48 minus 16 leaves 32 bytes of ciphertext. A length that is not a multiple of 16 would
        // not decrypt as whole blocks.
        final byte[] ciphertext = ByteArrays.copyOfRange(iv_ciphertext, 16, 48);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        key.clear();
        return StringSearchUtils.trim(new String(decrypted_string, Charsets.charset)).toString();
    }
    
    public DecryptedString04() {
        super(0);
    }
}
