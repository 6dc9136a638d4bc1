/*
 * Produces one string from a 48-byte built-in array on every invoke; no state is kept between
 * calls, and INSTANCE has no fields.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier15 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier15 INSTANCE = new EncryptedStringSupplier15();

    public EncryptedStringSupplier15() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{50, 9, -107, -121, 68, -68, 87, 94, -128, 82, 12, -118, 66, -116, 60, -69, -28, -60, -21, 124, 53, 49, -99, -65, -63, 101, -86, -9, 18, -116, 59, 53, -37, -79, -34, -27, 93, -90, -39, 79, 120, 103, 108, 109, -24, 103, -48, 100};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // copyOfRange stops before index 48, so the ciphertext is 32 bytes, indexes 16 through 47.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Runs only after decrypt returns, so the key table is intact while in use.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
