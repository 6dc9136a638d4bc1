/*
 * Decrypts a short embedded string on each call to invoke and returns it trimmed; the 32-byte
 * array holds a 16-byte IV followed by one 16-byte ciphertext block.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier05 extends Lambda implements Function0 {

    public static final DecryptedStringSupplier05 INSTANCE = new DecryptedStringSupplier05();

    public DecryptedStringSupplier05() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{14, 99, 98, 53, 16, 52, -61, -10, 38, 120, -7, -108, -1, 10, 75, 99, 114, -51, 12, 55, -102, 96, -114, -112, -51, -14, -117, -81, 9, 54, 17, -30};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        // The bytes are decoded as UTF-8 and whitespace at both ends is stripped, so the caller
        // never sees leading or trailing blanks from the decrypted bytes.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
