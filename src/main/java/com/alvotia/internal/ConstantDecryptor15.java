/*
 * Returns one constant string per call, decrypted from a 48-byte array whose leading 16 bytes are
 * the key and whose trailing 32 bytes are passed to AesDecryptor with a ByteTables table.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor15 extends Lambda implements Function0 {
    public ConstantDecryptor15() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            -125, -27, 56, -69, 0, -28, -49, -64, -62, 87, -7, 62, -68, -88, -87, 60,
            72, 96, 50, -101, 87, -92, -96, 21, -40, 77, 116, -117, 17, -25, 12, 85,
            -9, 107, 88, -9, -60, -124, -34, 86, 15, 56, -41, 15, 111, -56, 69, -123
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        // copyOfRange excludes toIndex, so 0 to 16 yields exactly indices 0–15, sixteen key bytes,
        // and 16 to 48 yields 32 payload bytes.
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor15 INSTANCE = new ConstantDecryptor15();
}
