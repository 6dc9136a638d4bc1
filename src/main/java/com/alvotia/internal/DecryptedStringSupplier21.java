/*
 * Produces one constant string on each invoke by decrypting 32 embedded bytes with a key from
 * ByteTables, clearing the key and returning the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier21 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier21 INSTANCE = new DecryptedStringSupplier21();

    public DecryptedStringSupplier21() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-51, 103, 77, 42, -91, 116, 13, 92, -19, 64, 56, 17, -52, -48, -128, 71, -22, -66, -124, 21, 109, -71, 113, -101, 66, 126, -40, -104, 27, 21, -65, 94};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        // The first 16 bytes become the IV handed to the decryptor below.
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // Placed after decrypt so the key table stays whole while it is in use.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
