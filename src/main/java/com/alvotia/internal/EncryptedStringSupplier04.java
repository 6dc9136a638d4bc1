/*
 * Decrypts a 48-byte constant into a string whenever invoke is called; each call fetches the key
 * table, decrypts, and clears the table before returning the text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier04 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier04 INSTANCE = new EncryptedStringSupplier04();

    public EncryptedStringSupplier04() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{63, -11, -40, 88, 17, 20, 32, -45, -110, 7, 106, 105, 96, 68, 106, 14, -102, 55, 122, 17, 47, 45, -17, 51, -43, -18, -2, -5, 97, -117, 94, 22, -52, 41, 47, 64, -11, -43, 16, -74, 66, 77, -89, 86, -60, 62, -123, -77};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 48 - 16 = 32 ciphertext bytes, indexes 16 through 47, since copyOfRange stops before its
        // end index.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Trimming removes whitespace at both ends of the decoded UTF-8 text.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
