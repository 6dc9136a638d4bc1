/*
 * Returns a fixed string that is decrypted afresh each time invoke runs. The 48-byte array holds a
 * 16-byte IV followed by 32 bytes of ciphertext. A secret built for this call drives the decryptor
 * and is cleared once decrypt returns. The plaintext bytes are then decoded as UTF-8 and trimmed
 * before being returned as an Object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier05 extends Lambda implements Function0 {
    public static final CipherStringSupplier05 INSTANCE = new CipherStringSupplier05();

    public CipherStringSupplier05() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                -94, -97, 115, 29, -88, 36, 22, -91, -19, 67, 5, 28,
                41, -6, 46, -3, 85, -16, 55, -51, -69, -53, 65, 25,
                -98, 26, -23, -74, 124, -82, -52, 72, -113, -56, 120, -108,
                -26, 109, -66, -10, -21, 30, -24, 40, -62, 12, 90, -109
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Example: the data length is 48 and the IV takes 16, leaving 48 - 16 = 32 ciphertext
        // bytes, or two blocks of 16.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // trim returns a CharSequence, so toString is needed to give a String.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
