/*
 * Builds the longest of these strings, from 96 embedded bytes: each invoke call splits off a
 * 16-byte tag, passes the remaining 80 bytes and the bytes of a ByteSecret from ByteTables to
 * AesDecryptor.decrypt, clears the ByteSecret, and returns the decoded text trimmed. Nothing is
 * stored between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader12 extends Lambda implements Function0 {

    public static final EncryptedStringLoader12 INSTANCE = new EncryptedStringLoader12();

    public EncryptedStringLoader12() {
        super(0);
    }

    @Override
    public Object invoke() {
        // 24 rows of 4 give 96 bytes; the tag and ciphertext ranges below depend on that length.
        byte[] encryptedBytes = {
                (byte) 180, (byte) 244, (byte) 99, (byte) 115,
                (byte) 24, (byte) 43, (byte) 181, (byte) 53,
                (byte) 19, (byte) 78, (byte) 28, (byte) 27,
                (byte) 132, (byte) 106, (byte) 183, (byte) 91,
                (byte) 5, (byte) 175, (byte) 233, (byte) 59,
                (byte) 233, (byte) 148, (byte) 92, (byte) 197,
                (byte) 26, (byte) 196, (byte) 123, (byte) 138,
                (byte) 173, (byte) 44, (byte) 116, (byte) 4,
                (byte) 170, (byte) 71, (byte) 190, (byte) 105,
                (byte) 121, (byte) 38, (byte) 20, (byte) 54,
                (byte) 114, (byte) 213, (byte) 107, (byte) 246,
                (byte) 128, (byte) 170, (byte) 184, (byte) 236,
                (byte) 206, (byte) 192, (byte) 96, (byte) 21,
                (byte) 196, (byte) 139, (byte) 46, (byte) 212,
                (byte) 139, (byte) 145, (byte) 203, (byte) 221,
                (byte) 176, (byte) 143, (byte) 150, (byte) 201,
                (byte) 193, (byte) 3, (byte) 84, (byte) 181,
                (byte) 125, (byte) 233, (byte) 132, (byte) 250,
                (byte) 71, (byte) 119, (byte) 125, (byte) 133,
                (byte) 139, (byte) 129, (byte) 159, (byte) 56,
                (byte) 22, (byte) 114, (byte) 138, (byte) 79,
                (byte) 232, (byte) 253, (byte) 222, (byte) 14,
                (byte) 107, (byte) 78, (byte) 175, (byte) 136,
                (byte) 57, (byte) 226, (byte) 82, (byte) 225
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // 16 to 96, end exclusive, copies 80 bytes, five times the 16-byte tag length; the end
        // must equal the array length for every byte to be used.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 96);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Placed after decrypt, so AesDecryptor uses the bytes before clear is called.
        byteSecret.clear();
        // Every loader decodes with Charsets.UTF_8, so changing it changes all of their
        // results together.
        Charset charset = Charsets.UTF_8;
        // trim removes whitespace only at the ends; whitespace inside the text decoded from the 80
        // bytes is kept.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
