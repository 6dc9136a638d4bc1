package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.Charsets;
import unnamed.StringSearchUtils;

/**
 * Holds the decrypted {@code secret} string.
 */
public final class SecretKeys {
    public static final String secret;

    static {
        byte[] data = new byte[] {};
        ByteSecret rawKey = ByteTables.createSecondSixteenByteTable();
		byte[] prefix = ByteArrays.copyRange(data, 0, 16);
		byte[] encrypted = ByteArrays.copyRange(data, 16, 32);
		AesDecryptor decryptor = new AesDecryptor(rawKey.bytes, prefix, null);
		byte[] decrypted = decryptor.decrypt(encrypted);
		rawKey.clear();
        String decryptedString = new String(decrypted, Charsets.UTF_8);
        secret = StringSearchUtils.trim(decryptedString).toString();
    }
}
