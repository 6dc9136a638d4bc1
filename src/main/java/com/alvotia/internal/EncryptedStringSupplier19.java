/*
 * Decrypts a 32-byte built-in array into a string whenever invoke runs, with a key table from
 * ByteTables that is cleared before the text is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier19 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier19 INSTANCE = new EncryptedStringSupplier19();

    public EncryptedStringSupplier19() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{29, 101, 41, 4, 42, 6, 26, 15, -117, 97, 5, -59, -53, 63, 105, 47, 76, -71, -56, 122, 14, 16, 66, -127, -122, 99, 58, -92, -88, -85, 30, 66};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Excludes index 32, so exactly 16 ciphertext bytes follow the IV.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Whitespace at both ends is trimmed off the decoded text.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
