/*
 * Yields one string by decrypting 48 embedded bytes every time invoke runs. The array is cut into
 * a 16-byte IV and 32 bytes of ciphertext. Those are passed with a fresh secret to the decryptor,
 * and the secret is cleared once decrypt returns. The decoded UTF-8 text is trimmed, and no result
 * is stored between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier08 extends Lambda implements Function0 {
    public static final CipherStringSupplier08 INSTANCE = new CipherStringSupplier08();

    public CipherStringSupplier08() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                94, 86, -63, -110, -124, -26, -103, 94, -41, 93, 65, -25,
                57, 12, -122, 25, 47, -90, -28, 3, 16, 54, -29, 81,
                -61, -28, 38, 95, -12, 50, 7, 79, 112, -90, -66, -104,
                27, -79, -110, -30, -67, -75, -46, -68, 99, -11, -17, -98
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        com.alvotia.internal.ByteSecret secret = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Worked split: 48 total bytes minus 16 for the IV leaves 32 for the ciphertext.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        com.alvotia.internal.AesDecryptor decryptor = new com.alvotia.internal.AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        // An all-whitespace plaintext would come back as the empty string.
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}
