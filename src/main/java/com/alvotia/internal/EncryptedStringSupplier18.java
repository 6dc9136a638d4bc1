/*
 * Turns a 48-byte constant into a string on every invoke call; nothing is cached, so each call
 * fetches the key table, decrypts and clears the table again.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier18 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier18 INSTANCE = new EncryptedStringSupplier18();

    public EncryptedStringSupplier18() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-38, -119, 74, 109, 87, -111, -29, -63, -122, 19, 127, -102, 50, 66, 19, -63, 76, 83, 58, -119, -70, 109, -2, 104, -100, -59, -31, 3, 121, 56, 97, -61, -39, 46, -61, 7, -23, -20, 122, 35, 103, 46, 47, -97, 19, 112, 92, 122};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // The slice ends before index 48, giving 32 bytes of ciphertext after the IV.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // UTF-8 decoding, then trimming of whitespace at both ends.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
