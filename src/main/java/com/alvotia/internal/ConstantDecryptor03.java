/*
 * Turns a 32-byte embedded array into a string: the leading 16 bytes are the key, the trailing 16
 * the payload for AesDecryptor, and the decoded text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Lambda with arity 0, as super(0) states, exposed as a Function0 so callers get the string
 * through invoke().
 */
public final class ConstantDecryptor03 extends Lambda implements Function0 {
    public ConstantDecryptor03() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            107, 40, 10, 49, -65, 39, -68, 3, 124, 36, 31, 3, 72, 84, 61, -95,
            85, -54, 85, -81, 23, -24, -55, 30, -54, -49, 105, 39, -49, -113, 112, -69
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor03 INSTANCE = new ConstantDecryptor03();
}
