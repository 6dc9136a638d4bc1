/*
 * Decrypts one fixed 32-byte constant into a string whenever invoke is called and returns it
 * trimmed; the key table is fetched on every call and cleared after use.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier11 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier11 INSTANCE = new EncryptedStringSupplier11();

    public EncryptedStringSupplier11() {
        // Arity 0 fits Function0: invoke has no parameters.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{76, -98, -12, -44, 67, -46, -54, 37, 78, 53, -14, 120, -36, 4, 11, 72, 33, 6, -103, -104, 7, -32, 58, 121, 122, -121, 49, 44, 13, -2, 81, 97};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Bytes at indexes 16 through 31, 16 in all, are the ciphertext, since copyOfRange
        // excludes its end index.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
