/*
 * Yields a single string per invoke call by decrypting a 32-byte constant; the result is not
 * cached, so repeated calls redo the whole decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier12 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier12 INSTANCE = new EncryptedStringSupplier12();

    public EncryptedStringSupplier12() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-24, 58, -86, 125, 30, 62, 18, 34, 127, 71, 15, 98, -71, -2, -75, -41, -68, 94, 81, -102, -121, -96, -85, 79, -86, -108, -124, -38, -51, 85, 71, 37};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Ciphertext is the 16 bytes after the IV.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // The table is cleared only after decrypt has returned, never before.
        table.clear();
        // Whitespace is trimmed from both ends after UTF-8 decoding.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
