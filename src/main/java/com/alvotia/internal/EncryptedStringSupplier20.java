/*
 * Recovers one string from a 48-byte constant each time invoke is called: 16 bytes of IV, 32 of
 * ciphertext, a ByteTables key table and trimmed UTF-8 output.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier20 extends Lambda implements Function0 {

    /**
     * Shared instance with no fields; each call repeats the decryption.
     */
    public static final EncryptedStringSupplier20 INSTANCE = new EncryptedStringSupplier20();

    public EncryptedStringSupplier20() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-118, 77, 55, 59, -29, -56, 37, 58, -86, 87, 122, 114, 19, 110, 82, 108, 7, -1, 40, 41, -10, -98, -88, -26, 25, -103, -63, -110, -100, 58, -76, -86, -98, -60, 2, 15, -25, 118, -4, -104, -97, -96, 110, 35, 8, 38, 81, 108};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // Indexes 16 through 47.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 48);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        // Clearing follows decrypt, so the key table stays whole while decryption runs.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
