/*
 * Decrypts one embedded string on demand: the 80-byte array holds a 16-byte IV followed by
 * ciphertext, the key comes from ByteTables and is cleared after use, and the UTF-8 text is
 * returned trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier11 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier11 INSTANCE = new DecryptedStringSupplier11();

    public DecryptedStringSupplier11() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-70, -20, -97, -10, -94, -20, -125, -85, -54, -108, -15, -52, 28, -121, -101, 75, -64, 122, 37, 25, -62, 18, -23, 40, 53, -65, 107, 72, 32, -104, -65, -73, -61, -10, -25, 4, -62, 122, -90, -99, 2, -10, -25, 76, -101, 120, 0, 106, 57, 33, 122, -95, 118, -83, 115, -95, -58, 7, 70, -35, -34, 42, -84, 37, -56, -44, 88, 1, 75, -16, 47, -39, 58, -34, 73, -114, 104, 86, -84, 4};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // 64 + 16 = 80, so bytes 16 to 79 form a 64-byte ciphertext, four 16-byte blocks; an end
        // index past the array length makes copyOfRange throw.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 64 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
