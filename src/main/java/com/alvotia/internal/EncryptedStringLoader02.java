package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.ArraySlices;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

/**
 * No fields: the shared INSTANCE serves every caller, and each invoke decrypts again.
 */
public final class EncryptedStringLoader02 extends LambdaBase implements VoidCallback {

    public static final EncryptedStringLoader02 INSTANCE = new EncryptedStringLoader02();

    public EncryptedStringLoader02() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 96, (byte) 42, (byte) 228, (byte) 9, (byte) 151, (byte) 246,
                (byte) 19, (byte) 67, (byte) 30, (byte) 54, (byte) 196, (byte) 243,
                (byte) 76, (byte) 38, (byte) 155, (byte) 97,
                (byte) 66, (byte) 183, (byte) 162, (byte) 95, (byte) 232, (byte) 7,
                (byte) 44, (byte) 194, (byte) 120, (byte) 17, (byte) 190, (byte) 116,
                (byte) 146, (byte) 102, (byte) 247, (byte) 175
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        // The 32-byte literal splits at 16. Bytes 0 to 15 become the decryptor's second argument,
        // and bytes 16 to 31 are decrypted.
        byte[] tag = ArraySlices.copyRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraySlices.copyRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Cleared right after decrypt returns, so nothing later may read byteSecret.bytes.
        byteSecret.clear();
        Charset charset = TextCharsets.DEFAULT;
        return StringSearchUtils.trim(new String(decrypted, charset)).toString();
    }
}
