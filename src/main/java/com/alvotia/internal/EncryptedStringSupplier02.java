/*
 * Yields one fixed string through invoke by decrypting a 32-byte constant with a key taken from
 * ByteTables; INSTANCE keeps no fields, so calls share no state.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier02 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier02 INSTANCE = new EncryptedStringSupplier02();

    public EncryptedStringSupplier02() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-67, -59, -17, -92, -97, 120, -111, -87, -35, -7, 5, 16, 34, -82, -20, 108, -26, -7, 120, -46, 115, 45, 122, -44, 39, -104, 101, 67, 90, -125, -111, -36};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Bytes are read as UTF-8, then leading and trailing whitespace is stripped before the
        // text is returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
