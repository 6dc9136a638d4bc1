/*
 * Decrypts a 48-byte embedded array into text each time invoke is called; all data lives in locals
 * and the returned String is built afresh per call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor05 extends Lambda implements Function0 {
    public ConstantDecryptor05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            119, -59, 93, 39, 28, 88, 69, -102, -94, 96, 84, -23, -3, 3, 72, -88,
            -72, 55, 62, 98, 40, -30, 20, -123, 33, 113, -40, -57, -92, -103, 29, 83,
            -123, 124, 10, -76, 111, 120, 24, -76, -11, -43, 87, 103, -61, -92, -124, 121
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16–47 give a 32-byte payload after the 16-byte key; changing the array length
        // requires changing 48 here too, since copyOfRange throws when toIndex exceeds the size.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor05 INSTANCE = new ConstantDecryptor05();
}
