/*
 * Recovers one string from a 64-byte constant on every invoke call, using a key table from
 * ByteTables and a new AesDecryptor each time.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier03 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier03 INSTANCE = new EncryptedStringSupplier03();

    public EncryptedStringSupplier03() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-25, 44, 113, 11, 74, 61, 62, 107, 10, -114, 26, 28, -67, -73, 44, -118, 24, 28, 49, 46, -97, -77, -126, 63, -44, -36, 124, -43, -2, -86, -118, -102, 74, -87, 42, -75, -101, -79, 99, -48, 116, 14, -91, -87, -99, -1, -34, -47, -86, -70, -111, 25, 86, -53, 52, 127, -79, -100, 74, -91, 97, -1, -126, 19};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // The ciphertext runs from index 16 up to the array end, so 64 - 16 = 48 bytes.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 64);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Placed after decrypt so the key bytes are cleared only once decryption no longer needs
        // them.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
