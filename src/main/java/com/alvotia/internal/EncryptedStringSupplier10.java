/*
 * Turns a 48-byte constant into a string each time invoke runs: a 16-byte IV, then ciphertext,
 * decrypted with a key table from ByteTables that is cleared afterwards.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier10 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier10 INSTANCE = new EncryptedStringSupplier10();

    public EncryptedStringSupplier10() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{45, -77, -75, -41, 69, 81, 126, 77, -36, -77, 121, -89, -47, 46, -126, -127, 13, -61, 120, 64, -95, 13, 3, -35, -109, 51, -2, -73, 118, 62, -72, -93, 32, 58, -128, 87, 115, 22, -37, 79, 35, 37, 52, -73, -119, -85, 88, -11};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // With an end index of 48, the slice holds 48 - 16 = 32 ciphertext bytes.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // UTF-8 decoding comes first, then whitespace at both ends is trimmed.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
