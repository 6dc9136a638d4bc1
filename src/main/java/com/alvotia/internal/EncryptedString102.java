package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString102 extends g43 implements vz1 {
    public static final EncryptedString102 INSTANCE = new EncryptedString102();

    public EncryptedString102() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes in all: a 16-byte IV, then 16 bytes (one AES block) of ciphertext.
        byte[] buffer = new byte[]{64, -36, 66, -103, -34, 90, 121, 6, 91, -122, 72, 127, -114, -65, 61, -24, -84, -106, -64, -4, 23, -64, 30, -31, 124, 60, -16, -34, 85, 16, -60, -117};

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
