package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.Charsets;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class DecryptedString06 extends LambdaBase implements VoidCallback {
    public static final DecryptedString06 INSTANCE = new DecryptedString06();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{-71, 112, -72, -16, -108, 75, -70, -115, 111, 31, 103, 92, 27, 25, 15, -78, -51, 46, 96, 46, 41, 50, 111, 16, -91, -84, 102, 73, -108, -17, -70, 46};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        // The IV and ciphertext share one array, IV first: 16 plus 16 bytes here.
        final byte[] iv = ByteArrays.copyOfRange(iv_ciphertext, 0, 16);
        final byte[] ciphertext = ByteArrays.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // Nothing after this line uses the key, so it is cleared before the result string is
        // built.
        key.clear();
        return StringSearchUtils.trim(new String(decrypted_string, Charsets.charset)).toString();
    }
    
    public DecryptedString06() {
        super(0);
    }
}
