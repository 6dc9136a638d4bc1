/*
 * Decrypts an embedded byte array into a string each time invoke runs; nothing is cached, so every
 * call repeats the table setup and the decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor02 extends Lambda implements Function0 {
    public ConstantDecryptor02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            127, 18, -11, -25, 34, 110, -123, 104, -35, -127, -84, -25, 79, -15, 77, -45,
            -64, -65, 55, -26, 127, 53, -86, 108, 89, -115, -18, -4, -93, -81, -49, -119
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // The 32-byte array splits into a 16-byte key (indices 0–15) and a 16-byte payload
        // (16–31), since toIndex is exclusive.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        // trim strips leading and trailing whitespace from the decoded text.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor02 INSTANCE = new ConstantDecryptor02();
}
