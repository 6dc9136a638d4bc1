package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString182 extends g43 implements vz1 {
    public static final EncryptedString182 INSTANCE = new EncryptedString182();

    public EncryptedString182() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 32 bytes in all: a 16-byte IV, then 16 bytes (one AES block) of ciphertext.
        byte[] buffer = new byte[]{-73, -47, 45, 91, -122, 0, -25, -50, -105, -18, 47, -51, 92, 15, -114, 121, -41, -115, -41, -85, 34, -51, -73, 102, 75, 3, -71, 25, 123, 95, 79, -78};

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
