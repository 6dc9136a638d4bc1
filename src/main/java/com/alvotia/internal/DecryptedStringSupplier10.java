/*
 * Returns one constant string by decrypting embedded bytes on each invoke; the result is the UTF-8
 * decoding of the plaintext with surrounding whitespace removed, and the key is cleared first.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier10 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier10 INSTANCE = new DecryptedStringSupplier10();

    public DecryptedStringSupplier10() {
        // Lambda's constructor takes the arity; 0 here matches the no-argument invoke of
        // Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-81, -68, 50, -124, 53, -116, -29, 46, -31, -16, -72, -121, 4, -103, 42, -123, -2, -5, -10, -15, -8, 83, -57, -116, 20, 20, -42, -29, -107, -41, 68, 6, 25, 42, 57, -29, 102, -21, -71, -20, -82, -17, -42, -33, 125, -6, -36, 53};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // End index 32 + 16 = 48, so bytes 16 to 47 are the 32-byte ciphertext.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
