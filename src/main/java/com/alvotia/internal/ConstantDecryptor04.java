/*
 * Recovers one string per invoke call from the 32 embedded bytes, using the first half as key and
 * the second half as AesDecryptor input, then decoding it as UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor04 extends Lambda implements Function0 {
    public ConstantDecryptor04() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            -93, -31, 84, 51, 102, 107, -110, -18, 28, -64, 5, -102, 14, 66, -91, 108,
            78, 83, 34, -43, -53, 22, -95, -117, -53, -43, -12, 64, 84, 111, 7, -80
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // clear is called after decrypt has returned, once this call no longer needs the table
        // bytes and before the result is decoded.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor04 INSTANCE = new ConstantDecryptor04();
}
