/*
 * Turns a 48-byte constant into a string on every invoke: the leading 16 bytes act as IV, the rest
 * is decrypted with a key table from ByteTables, which is then cleared.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier22 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier22 INSTANCE = new EncryptedStringSupplier22();

    public EncryptedStringSupplier22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{28, -125, -58, -12, 109, 7, 46, -44, -4, -9, -87, 107, -44, 77, -15, -52, -125, -28, -98, 42, 92, 77, 115, 80, -66, 12, 26, -10, 17, 13, -110, 17, 31, 36, -8, 7, 125, -112, 16, -6, 57, 67, -116, 116, -43, -127, 84, 103};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // copyOfRange stops before 48, so this slice is 32 bytes long.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Called only after decrypt has returned, so the table is intact during decryption.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
