/*
 * Decrypts a 96-byte embedded array into a string on every invoke: the first 16 bytes act as key,
 * the remaining 80 are the AesDecryptor payload, and the UTF-8 output is trimmed before return.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor14 extends Lambda implements Function0 {
    public ConstantDecryptor14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            35, 39, -83, 43, 106, -85, -25, 42, 103, 85, 87, 68, 14, 82, -116, -85,
            -90, -61, 109, 78, 32, 92, -86, 106, -89, -45, -22, 100, -70, -4, 64, -85,
            -1, 125, 75, 81, 126, 10, 41, 67, -108, 28, 120, 13, 115, 7, -122, 69,
            -65, 51, -79, -53, 40, 63, 12, -34, -59, 77, -51, 38, 17, 114, 87, 113,
            5, -88, 124, -93, -108, -107, -101, -89, 76, 95, 81, -37, 4, -9, 112, 60,
            78, 36, 86, -25, 126, -101, 23, -86, -69, -19, -101, -69, 4, -31, 69, -35
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indices 16–95 give 80 payload bytes; 96 equals the array length, so the whole remainder
        // after the key is used.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 96);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        // Decoding always uses UTF-8 rather than the platform charset.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor14 INSTANCE = new ConstantDecryptor14();
}
