package com.alvotia.internal;

import unnamed.g43;
import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;
import unnamed.vz1;

public final class EncryptedString052 extends g43 implements vz1 {
    public static final EncryptedString052 INSTANCE = new EncryptedString052();

    public EncryptedString052() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 48 bytes in all: a 16-byte IV, then 32 bytes (two AES blocks) of ciphertext.
        byte[] buffer = new byte[]{-66, -55, -48, 67, 13, -80, 2, -43, -64, 31, -23, -106, 26, -80, -56, -7, 23, 117, 97, 37, 112, -43, -110, 49, 74, 33, 32, 46, 102, -119, 110, 68, 33, -100, -111, -126, -25, 8, 15, -122, 115, 26, -13, 1, 6, -95, 93, 67};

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
