/*
 * Decrypts one embedded string each time invoke runs, taking the IV and ciphertext from a single
 * byte array and a key from ByteTables, then returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier02 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier02 INSTANCE = new DecryptedStringSupplier02();

    public DecryptedStringSupplier02() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{81, -6, -28, 16, 2, -56, -118, -51, 81, 83, 15, 56, -96, -96, -106, -2, 61, 56, 92, 45, -22, 81, 51, 58, -53, 32, -83, 65, -17, -24, 29, -82, -4, -88, 123, -127, 70, -109, 115, -11, 86, 96, -74, -58, -76, 74, 46, -66};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // The 48-byte array splits at index 16: a 16-byte IV, then 32 bytes of ciphertext ending
        // at index 48, since copyOfRange excludes its end index and throws if it passes the array
        // length.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
