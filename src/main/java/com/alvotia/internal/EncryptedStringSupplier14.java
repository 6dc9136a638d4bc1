/*
 * Each invoke call decrypts a 48-byte constant into a string: the first 16 bytes go to the
 * decryptor as IV, the remaining 32 are ciphertext, and the key table is cleared before returning.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier14 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier14 INSTANCE = new EncryptedStringSupplier14();

    public EncryptedStringSupplier14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{118, 95, -12, -117, 121, -56, 106, -46, 113, -25, -10, -96, 122, -78, -22, -20, 29, 118, -47, -77, 94, 108, 104, 90, -65, 111, 77, -114, 8, -113, -98, 122, -123, -51, 27, -87, -75, 41, -39, -98, -30, 47, 48, 47, 95, -26, -91, -80};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 48 - 16 = 32 bytes, indexes 16 through 47.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Follows decrypt so the table is still whole during decryption.
        table.clear();
        // Trimmed of whitespace at both ends.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
