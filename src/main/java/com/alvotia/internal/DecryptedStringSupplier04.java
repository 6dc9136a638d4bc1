/*
 * Supplies one constant string: each invoke builds a fresh key from ByteTables and a fresh
 * decryptor, decrypts the ciphertext stored after a 16-byte IV, and returns it as trimmed UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier04 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier04 INSTANCE = new DecryptedStringSupplier04();

    public DecryptedStringSupplier04() {
        // Arity 0 passed to the Kotlin Lambda base matches Function0, whose invoke takes no
        // arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-62, 5, 104, 99, -101, -28, 21, 44, 104, 45, -103, 92, 47, 40, 89, 72, -63, 0, -58, 25, -50, -38, 16, -32, 85, 68, 75, -57, -36, -91, -96, -4, -87, -97, -128, 65, 23, 118, -101, 127, 96, 7, -48, -45, 107, -13, 94, -63};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // Bytes 16 up to 48 form a 32-byte ciphertext, two 16-byte blocks.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
