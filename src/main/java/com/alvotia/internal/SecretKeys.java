package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Holds the decrypted {@code secret} string.
 */
public final class SecretKeys {
    public static final String secret;

    static {
        byte[] data = new byte[] {};
        ByteSecret rawKey = ByteTables.createSecondSixteenByteTable();
		byte[] prefix = ArraysKt.copyOfRange(data, 0, 16);
		byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
		AesDecryptor decryptor = new AesDecryptor(rawKey.bytes, prefix, null);
		byte[] decrypted = decryptor.decrypt(encrypted);
		rawKey.clear();
        String decryptedString = new String(decrypted, Charsets.UTF_8);
        secret = StringsKt.trim(decryptedString).toString();
    }
}
