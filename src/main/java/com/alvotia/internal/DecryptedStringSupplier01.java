/*
 * Yields one fixed string on demand: invoke cuts the embedded bytes into a 16-byte IV and a
 * ciphertext, decrypts them with a key from ByteTables, clears that key, and returns the UTF-8
 * text trimmed of surrounding whitespace. Nothing is cached, so each call repeats all of these
 * steps.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier01 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier01 INSTANCE = new DecryptedStringSupplier01();

    public DecryptedStringSupplier01() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{17, -12, -120, 106, -70, -103, 77, 125, 84, 110, -7, 48, 104, 99, 50, 124, 24, 19, -95, 110, 40, 3, 56, 16, 90, -127, 43, -58, 106, 55, -92, -4, 18, 93, -28, -120, -61, -36, 21, 76, 49, -18, -125, -98, -53, -123, -18, -128, -50, -16, -101, -2, 23, 74, 113, -51, -70, -65, 80, 28, -67, 53, 40, 34, -56, -19, 19, -28, -62, -104, 15, 123, -122, -97, 24, 46, -92, -17, -33, -53, -95, -45, -14, 119, 79, -31, -8, -25, -3, -15, 84, 49, -10, 83, -72, -38};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        // Of the 96 embedded bytes, indexes 0 to 15 form the IV and 16 to 95 the 80-byte
        // ciphertext, which is five 16-byte blocks.
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 80 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
