/*
 * Restores a string from 64 embedded bytes on each invoke call: the first 16 bytes are the tag
 * passed to AesDecryptor, the remaining 48 go to decrypt alongside the bytes of a ByteSecret from
 * ByteTables, and the decrypted bytes are decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader20 extends Lambda implements Function0 {

    public static final EncryptedStringLoader20 INSTANCE = new EncryptedStringLoader20();

    public EncryptedStringLoader20() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Sixteen rows of four bytes make 64; the ranges below assume that length.
        byte[] encryptedBytes = {
                (byte) 27, (byte) 168, (byte) 107, (byte) 94,
                (byte) 89, (byte) 153, (byte) 59, (byte) 134,
                (byte) 188, (byte) 94, (byte) 83, (byte) 195,
                (byte) 135, (byte) 38, (byte) 23, (byte) 203,
                (byte) 169, (byte) 31, (byte) 245, (byte) 4,
                (byte) 147, (byte) 31, (byte) 96, (byte) 150,
                (byte) 105, (byte) 180, (byte) 17, (byte) 199,
                (byte) 99, (byte) 215, (byte) 212, (byte) 70,
                (byte) 113, (byte) 76, (byte) 105, (byte) 87,
                (byte) 21, (byte) 20, (byte) 78, (byte) 253,
                (byte) 138, (byte) 20, (byte) 114, (byte) 71,
                (byte) 251, (byte) 45, (byte) 45, (byte) 28,
                (byte) 116, (byte) 231, (byte) 138, (byte) 68,
                (byte) 250, (byte) 195, (byte) 123, (byte) 73,
                (byte) 199, (byte) 43, (byte) 224, (byte) 102,
                (byte) 153, (byte) 6, (byte) 66, (byte) 93
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // 16 to 64, end exclusive, copies 48 bytes, three times the 16-byte tag; an end beyond 64
        // makes copyOfRange throw IndexOutOfBoundsException.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 64);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Called once decrypt has returned, before decoding.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
