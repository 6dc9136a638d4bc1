package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.Charsets;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

public final class DecryptedString08 extends LambdaBase implements VoidCallback {
    public static final DecryptedString08 INSTANCE = new DecryptedString08();
    
    @Override
    public final Object invoke() {
        final byte[] iv_ciphertext = new byte[]{20, 74, -33, -45, 61, -115, 76, -11, -76, -86, -8, -41, -90, -57, -109, 64, -92, -107, 80, 9, 57, -52, -60, 32, -14, 57, -3, -96, 66, -118, 39, 127};
        final ByteSecret key = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ByteArrays.copyOfRange(iv_ciphertext, 0, 16);
        // One 16-byte block of ciphertext follows the IV: bytes 16 to 31 of the 32-byte array.
        final byte[] ciphertext = ByteArrays.copyOfRange(iv_ciphertext, 16, 32);
        final AesDecryptor aesDecryptor = new AesDecryptor(key.bytes, iv, null);
        final byte[] decrypted_string = aesDecryptor.decrypt(ciphertext);
        // The decrypted bytes no longer depend on the key, so it is cleared here.
        key.clear();
        return StringSearchUtils.trim(new String(decrypted_string, Charsets.charset)).toString();
    }
    
    public DecryptedString08() {
        super(0);
    }
}
