/*
 * Each invoke call rebuilds one string from a 32-byte constant; nothing is stored between calls,
 * and INSTANCE has no fields.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier09 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier09 INSTANCE = new EncryptedStringSupplier09();

    public EncryptedStringSupplier09() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{10, 47, -45, 17, -57, -12, 60, 108, -97, 38, 101, 74, -32, -91, -6, -1, 125, 49, -47, 25, 96, 18, -101, -102, -60, -67, 61, -6, 54, -117, 70, 13};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indexes 16 through 31 form the ciphertext; copyOfRange stops before 32, giving 16 bytes.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Called after decrypt returns, so the table is not cleared while it is still in use.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
