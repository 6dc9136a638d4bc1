/*
 * One constant string is rebuilt per call: a 16-byte IV and a 16-byte ciphertext are cut from the
 * embedded array and decrypted with a key from ByteTables, and the text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier18 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier18 INSTANCE = new DecryptedStringSupplier18();

    public DecryptedStringSupplier18() {
        // Zero-arity Lambda, matching the argument-free Function0.invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-114, -99, -91, -53, -73, 58, 63, -34, 45, 51, 121, -103, -90, 34, 99, 32, -9, 110, -123, -40, 86, 57, 118, -24, 127, 89, 84, -42, 49, -87, -28, -64};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        // UTF-8 decoding comes first, then whitespace is trimmed from both ends.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
