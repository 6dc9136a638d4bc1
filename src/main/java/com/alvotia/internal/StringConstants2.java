package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class StringConstants2 {
    public static final String primaryValue;
    public static final String secondaryValue;

    static {
        // The first 16 bytes are passed to the decryptor with the secret, bytes 16..32 are decrypted.
        final byte[] content = new byte[0];
        final ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        final byte[] iv = ArraysKt.copyOfRange(content, 0, 16);
        final byte[] encrypted = ArraysKt.copyOfRange(content, 16, 32);
        final byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(encrypted);
        secret.clear();
        primaryValue = StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
        final byte[] content2 = new byte[0];
        final ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        final byte[] iv2 = ArraysKt.copyOfRange(content2, 0, 16);
        final byte[] encrypted2 = ArraysKt.copyOfRange(content2, 16, 32);
        final byte[] decrypted2 = new AesDecryptor(secret2.bytes, iv2, null).decrypt(encrypted2);
        secret2.clear();
        secondaryValue = StringsKt.trim(new String(decrypted2, Charsets.UTF_8)).toString();
    }
}
