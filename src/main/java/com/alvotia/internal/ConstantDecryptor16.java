/*
 * Turns a 48-byte embedded array into a trimmed UTF-8 string: key bytes 0–15 and payload bytes
 * 16–47 go to AesDecryptor, which also receives the bytes of a ByteTables table.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor16 extends Lambda implements Function0 {
    public ConstantDecryptor16() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            95, -26, 42, -91, -6, -20, 63, 20, 51, -2, 31, 72, -89, 64, 0, 17,
            -114, 24, 32, -103, -40, 75, -106, 121, -108, 43, 50, 19, 74, -67, -76, -110,
            -89, 18, -36, 78, -53, -49, -94, -20, -25, 99, -68, 11, -2, -12, -52, 46
        };
        // A table is requested on every call, and clear is called on it once decrypt has returned.
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor16 INSTANCE = new ConstantDecryptor16();
}
