package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString092 extends g43 implements vz1 {
    public static final EncryptedString092 INSTANCE = new EncryptedString092();

    public EncryptedString092() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes in all: a 16-byte IV, then 16 bytes (one AES block) of ciphertext.
        byte[] buffer = new byte[]{-100, 13, 78, -58, -118, 48, 46, 83, -46, -4, -70, 20, -118, -120, -50, 79, 53, 95, 39, 15, -5, -82, -41, 74, -83, -13, 107, 4, -115, 58, -103, -114};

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
