/*
 * Supplies one fixed string: each invoke splits a 32-byte constant into IV and ciphertext,
 * decrypts it and returns trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier17 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier17 INSTANCE = new EncryptedStringSupplier17();

    public EncryptedStringSupplier17() {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-60, -49, -9, -72, 16, 26, 97, 111, 70, 35, 62, 113, 35, 125, -112, 72, -5, -15, -32, -105, 114, -48, 30, -78, -75, -27, -66, -54, 97, 34, -3, -77};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 16 bytes, indexes 16 through 31.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Comes after decrypt, so the table is cleared only once decryption has finished with it.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
