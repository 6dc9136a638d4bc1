/*
 * Returns a fixed string by decrypting an embedded 48-byte array on every call: the first 16 bytes
 * serve as IV, the rest as ciphertext, and the key comes from ByteTables and is cleared
 * afterwards.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier03 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier03 INSTANCE = new DecryptedStringSupplier03();

    public DecryptedStringSupplier03() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-69, -93, -62, 15, -60, -115, -44, -43, 72, 52, -102, 126, 45, 85, 12, -42, 11, -4, -67, -38, 54, -6, -31, 74, -15, 53, 105, 82, -32, -101, -88, -25, -30, 116, 48, 94, 93, 25, -123, -97, -79, 11, -49, -91, -66, 39, 60, 96};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 32 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        // clear runs after decrypt, so the key table is intact while decrypt uses the bytes passed
        // to the decryptor above.
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
