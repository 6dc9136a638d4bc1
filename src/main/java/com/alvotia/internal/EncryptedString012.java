package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString012 extends g43 implements vz1 {
    public static final EncryptedString012 INSTANCE = new EncryptedString012();

    public EncryptedString012() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes in all: a 16-byte IV, then 16 bytes (one AES block) of ciphertext.
        byte[] buffer = new byte[]{-74, -83, -20, -73, 109, -92, 107, 43, 70, 57, 106, -123, -79, 117, -65, -113, -22, 50, -28, 110, -122, 54, -91, -33, 57, -70, -89, -100, 5, -20, -86, 105};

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
