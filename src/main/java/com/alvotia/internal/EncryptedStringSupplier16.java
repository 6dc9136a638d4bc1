/*
 * Decrypts a 48-byte constant into trimmed UTF-8 text whenever invoke is called, keying
 * AesDecryptor with a table from ByteTables and clearing that table afterwards.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier16 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier16 INSTANCE = new EncryptedStringSupplier16();

    public EncryptedStringSupplier16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{123, -18, 32, 115, -27, -77, -5, 113, -6, -86, 65, -4, -2, -97, -45, -4, 83, -88, -49, -53, -110, 52, -47, 75, -31, 33, -116, -105, 76, 54, -30, 38, -96, 116, 64, -79, -48, 111, -19, -16, -36, -48, -32, 64, 64, -114, -59, 1};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Everything after the 16-byte IV, 48 - 16 = 32 bytes, is ciphertext.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Leading and trailing whitespace is removed after decoding, so it never reaches the
        // caller.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
