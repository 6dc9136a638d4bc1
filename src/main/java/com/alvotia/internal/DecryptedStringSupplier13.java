/*
 * Decrypts one short embedded string whenever invoke is called and returns the trimmed UTF-8 text;
 * no result is kept between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier13 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier13 INSTANCE = new DecryptedStringSupplier13();

    public DecryptedStringSupplier13() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{44, 71, 100, 88, 101, -44, 22, 71, -90, 52, 78, -69, -83, 87, 112, -78, 0, 105, 68, -1, 26, 28, 43, 33, -58, 109, -55, -14, -61, 103, 121, 113};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // Bytes 16 to 31 are a single 16-byte ciphertext block following the 16-byte IV.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Runs after decrypt so the key is intact while it is used; a throw from decrypt skips
        // this line.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
