/*
 * Recovers a single string from 64 embedded bytes on every call to invoke. The first 16 bytes are
 * the IV and the remaining 48 are ciphertext, decrypted with a secret that is created for the call
 * and cleared afterwards. The result is decoded as UTF-8 and trimmed. INSTANCE holds no fields, so
 * each call is independent and yields the same output.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier16 extends Lambda implements Function0 {
    public static final CipherStringSupplier16 INSTANCE = new CipherStringSupplier16();

    public CipherStringSupplier16() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                -20, -7, -24, 121, -1, -120, -16, 63, -18, -118, -35, -60,
                -34, 2, 67, 20, -90, 106, 58, -47, -112, 121, 99, -94,
                38, -9, -100, -76, -104, -56, 45, 25, -22, 59, 113, -64,
                51, -108, 39, -99, 108, -118, -43, 117, 125, 11, 48, 86,
                -45, -18, 98, 114, 37, 10, -82, -9, -99, -3, 119, -50,
                3, 9, -59, -60
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // That is 48 bytes, from index 16 up to the exclusive end at 64, which is three 16-byte
        // blocks.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 64);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // Kept after decrypt so the secret bytes stay as they were during decryption.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // Only outer whitespace is stripped; the inner content is untouched.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
