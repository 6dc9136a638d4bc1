package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString152 extends g43 implements vz1 {
    public static final EncryptedString152 INSTANCE = new EncryptedString152();

    public EncryptedString152() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes in all: a 16-byte IV, then 32 bytes (two AES blocks) of ciphertext.
        byte[] buffer = new byte[]{-105, -56, 8, 119, -78, -112, 46, -104, -19, -118, 22, -43, -99, 69, 45, -44, 12, -27, 74, 2, -83, -58, -36, -26, 99, 121, 30, -124, 46, -73, 60, 5, 96, 16, -35, 74, -36, 71, -3, 3, -31, 74, 13, -98, 57, -99, -76, 60};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = pm.o(buffer, 0, 16);
        byte[] data = pm.o(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // Runs only after decrypt returns; if decrypt throws, the key material stays uncleared.
        keyMaterial.clear();

        return iy5.V0(new String(decrypted, ra0.b)).toString();
    }
}
