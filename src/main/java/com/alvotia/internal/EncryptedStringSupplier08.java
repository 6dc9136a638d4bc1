/*
 * Supplies one fixed string: invoke decrypts a 32-byte constant with a key table from ByteTables,
 * clears that table and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier08 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier08 INSTANCE = new EncryptedStringSupplier08();

    public EncryptedStringSupplier08() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-45, -66, 67, 23, 28, -59, -82, -72, -33, -121, 48, 93, -49, 108, -6, -24, -38, -26, 66, 112, 24, 115, 34, 38, 71, -122, 99, 122, 21, -66, -122, -114};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Since copyOfRange excludes index 32, this slice holds exactly the 16 ciphertext bytes
        // that follow the IV.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Trim drops whitespace from both ends of the decoded text.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
