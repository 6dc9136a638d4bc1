/*
 * Returns a string decrypted from a 32-byte constant whenever invoke is called; no result is kept,
 * so each call reruns table creation, decryption and clearing in that order.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier06 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier06 INSTANCE = new EncryptedStringSupplier06();

    public EncryptedStringSupplier06() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-24, -76, 109, 96, 71, 52, 19, -36, -52, 93, -21, -50, -128, 0, -39, -16, -112, 34, 21, 19, 10, -60, -70, -26, -63, 68, -40, -121, 119, -72, 95, -38};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // clear() follows decrypt so the key table is still whole while decryption runs.
        table.clear();
        // Whitespace at either end of the UTF-8 text is removed before returning.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
