/*
 * Produces one fixed string from a 32-byte constant each time invoke runs, decrypting with a
 * ByteTables key and returning trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier05 extends Lambda implements Function0 {

    /**
     * Shared instance with no fields; invoke repeats the full decryption on every call.
     */
    public static final EncryptedStringSupplier05 INSTANCE = new EncryptedStringSupplier05();

    public EncryptedStringSupplier05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-80, 114, -122, 119, 69, 44, -3, 61, 41, -116, 90, 87, -74, 87, -25, -114, -42, 30, -55, 73, -41, 16, -11, -106, -116, 127, 56, 49, -107, 109, -29, -52};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // copyOfRange stops before index 32, leaving the 16 ciphertext bytes at indexes 16 through
        // 31.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
