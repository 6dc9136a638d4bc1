/*
 * Supplies a fixed string by decrypting a 48-byte array: a 16-byte IV, then 32 bytes of
 * ciphertext, with a key built fresh from ByteTables on every call and cleared afterwards.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier09 extends Lambda implements Function0 {

    /**
     * The one instance callers share; it caches nothing, so each invoke decrypts again.
     */
    public static final DecryptedStringSupplier09 INSTANCE = new DecryptedStringSupplier09();

    public DecryptedStringSupplier09() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{28, -19, 37, -33, -98, -121, -79, -120, -13, -7, -31, -110, 76, -9, 13, -62, 28, -47, 65, 77, 83, -67, -8, -121, 113, -44, 75, -32, -5, -59, 109, 86, 39, -12, -59, 19, -30, 119, 103, -54, -57, 42, -64, -96, -49, -107, -85, 123};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        // Trimming drops whitespace at both ends of the decoded UTF-8 text before it is returned.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
