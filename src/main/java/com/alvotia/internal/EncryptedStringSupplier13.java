/*
 * Returns a string decrypted from a 32-byte constant each time invoke runs, using a key table from
 * ByteTables, an AesDecryptor and UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier13 extends Lambda implements Function0 {

    /**
     * Shared, field-free instance; calling invoke twice decrypts twice.
     */
    public static final EncryptedStringSupplier13 INSTANCE = new EncryptedStringSupplier13();

    public EncryptedStringSupplier13() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-102, 53, 11, -74, 119, -65, -104, 117, -49, 25, 72, 114, 81, -40, 51, -33, 70, -40, 53, 52, -26, 5, 99, -42, 14, 104, 107, 24, -52, -18, -71, -116};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // End index 32 is excluded, so this is the 16-byte ciphertext at indexes 16 through 31.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
