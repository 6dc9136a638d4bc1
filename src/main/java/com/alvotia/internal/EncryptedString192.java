package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString192 extends g43 implements vz1 {
    public static final EncryptedString192 INSTANCE = new EncryptedString192();

    public EncryptedString192() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes in all: a 16-byte IV, then 16 bytes (one AES block) of ciphertext.
        byte[] buffer = new byte[]{121, -5, 26, -120, -32, -99, -51, -64, 17, 28, -25, 1, -4, -104, 61, 121, -37, 102, 17, -43, 106, 103, -3, -22, -93, 91, -14, -9, 126, -85, -12, -108};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = pm.o(buffer, 0, 16);
        byte[] data = pm.o(buffer, 16, 32);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Runs only after decrypt returns; if decrypt throws, the key stays uncleared.
        keyMaterial.clear();

        return iy5.V0(new String(decrypted, ra0.b)).toString();
    }
}
