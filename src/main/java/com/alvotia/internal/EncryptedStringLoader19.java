/*
 * Decodes a string from a fixed 32-byte array each time invoke runs, giving the first 16 bytes to
 * AesDecryptor as the tag and the last 16 to its decrypt method, with a ByteSecret's bytes from
 * ByteTables as first argument; the UTF-8 output is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader19 extends Lambda implements Function0 {

    /**
     * One shared instance with no state of its own.
     */
    public static final EncryptedStringLoader19 INSTANCE = new EncryptedStringLoader19();

    public EncryptedStringLoader19() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 118, (byte) 8, (byte) 225, (byte) 181,
                (byte) 12, (byte) 221, (byte) 138, (byte) 221,
                (byte) 208, (byte) 10, (byte) 192, (byte) 230,
                (byte) 103, (byte) 230, (byte) 1, (byte) 112,
                (byte) 69, (byte) 203, (byte) 1, (byte) 212,
                (byte) 38, (byte) 24, (byte) 215, (byte) 104,
                (byte) 66, (byte) 132, (byte) 34, (byte) 82,
                (byte) 127, (byte) 166, (byte) 28, (byte) 47
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Runs only if decrypt returns normally.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // The String constructor substitutes U+FFFD for invalid UTF-8 sequences instead of
        // failing.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
