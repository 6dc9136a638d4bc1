/*
 * Returns a string held as 48 embedded bytes, recomputed on each invoke: the first 16 bytes are
 * the tag for AesDecryptor, the other 32 go to decrypt with a ByteSecret's bytes from ByteTables,
 * and the UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader13 extends Lambda implements Function0 {

    /**
     * Single reusable instance.
     */
    public static final EncryptedStringLoader13 INSTANCE = new EncryptedStringLoader13();

    public EncryptedStringLoader13() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 60, (byte) 220, (byte) 232, (byte) 245,
                (byte) 42, (byte) 5, (byte) 168, (byte) 234,
                (byte) 171, (byte) 190, (byte) 126, (byte) 67,
                (byte) 207, (byte) 175, (byte) 253, (byte) 123,
                (byte) 177, (byte) 132, (byte) 13, (byte) 130,
                (byte) 228, (byte) 164, (byte) 255, (byte) 191,
                (byte) 131, (byte) 9, (byte) 131, (byte) 210,
                (byte) 170, (byte) 227, (byte) 196, (byte) 105,
                (byte) 190, (byte) 226, (byte) 215, (byte) 232,
                (byte) 15, (byte) 114, (byte) 75, (byte) 131,
                (byte) 234, (byte) 199, (byte) 70, (byte) 227,
                (byte) 94, (byte) 10, (byte) 220, (byte) 27
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // Copies indices 16 through 47, 32 bytes; copyOfRange throws IndexOutOfBoundsException if
        // 48 exceeds the array length.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // If AesDecryptor's constructor or decrypt throws, this call is skipped and the exception
        // propagates to the caller of invoke.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
