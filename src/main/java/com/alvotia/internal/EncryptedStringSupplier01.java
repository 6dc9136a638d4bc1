/*
 * Turns one built-in byte array into a string on each invoke; nothing is cached, so every call
 * builds a fresh key table and decryptor.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier01 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier01 INSTANCE = new EncryptedStringSupplier01();

    public EncryptedStringSupplier01() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-120, -18, -111, -41, 89, 75, -101, -44, 10, 60, 118, -1, 83, -37, -114, -17, -28, -71, 61, 58, 123, -119, 2, 20, -63, 123, 121, -68, 110, -102, 100, 90};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // copyOfRange excludes its end index, so 16 to 32 yields the 16 ciphertext bytes at
        // indexes 16 through 31.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Comes only after decrypt has returned, so the table is intact while the decryptor uses
        // it.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
