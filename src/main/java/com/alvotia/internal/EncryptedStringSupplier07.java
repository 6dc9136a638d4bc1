/*
 * Decrypts a 32-byte built-in array into a string on each invoke, splitting it into a 16-byte IV
 * and 16 bytes of ciphertext.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier07 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier07 INSTANCE = new EncryptedStringSupplier07();

    public EncryptedStringSupplier07() {
        // Arity 0 lines up with Function0, so invoke is called with no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{77, -82, -58, 92, -71, -15, 52, 17, -2, 125, -47, -38, -70, 39, 68, 67, -40, -58, 43, 0, 125, 27, -54, 9, 95, -92, 64, -83, -84, -88, 87, 26};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Clearing waits until decrypt has returned, so the key table is whole during decryption
        // and is not touched again afterwards.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
