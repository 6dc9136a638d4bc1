/*
 * Returns a string recovered from 48 embedded bytes each time invoke runs: a 16-byte tag, then 32
 * bytes passed to AesDecryptor.decrypt along with a ByteSecret's bytes from ByteTables. The
 * decrypted bytes become a UTF-8 string with surrounding whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader05 extends Lambda implements Function0 {

    public static final EncryptedStringLoader05 INSTANCE = new EncryptedStringLoader05();

    public EncryptedStringLoader05() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 55, (byte) 222, (byte) 147, (byte) 2,
                (byte) 102, (byte) 106, (byte) 253, (byte) 247,
                (byte) 119, (byte) 14, (byte) 123, (byte) 33,
                (byte) 212, (byte) 119, (byte) 168, (byte) 35,
                (byte) 153, (byte) 8, (byte) 44, (byte) 230,
                (byte) 24, (byte) 220, (byte) 174, (byte) 46,
                (byte) 161, (byte) 140, (byte) 72, (byte) 218,
                (byte) 83, (byte) 244, (byte) 38, (byte) 71,
                (byte) 155, (byte) 94, (byte) 236, (byte) 74,
                (byte) 41, (byte) 193, (byte) 100, (byte) 9,
                (byte) 227, (byte) 117, (byte) 107, (byte) 113,
                (byte) 80, (byte) 80, (byte) 35, (byte) 17
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // Indices 16 to 48, end exclusive, take the last 32 bytes; together with the tag they
        // cover the whole 48-byte array, leaving no byte unused.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        // Bytes that are not valid UTF-8 are replaced with U+FFFD by the String constructor rather
        // than causing an exception.
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
