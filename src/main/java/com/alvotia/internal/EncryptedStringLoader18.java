/*
 * Derives a string from 32 embedded bytes on every invoke call: 16 bytes of tag, 16 bytes handed
 * to AesDecryptor.decrypt with a ByteSecret's bytes from ByteTables, then UTF-8 decoding and
 * trimming of the result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader18 extends Lambda implements Function0 {

    public static final EncryptedStringLoader18 INSTANCE = new EncryptedStringLoader18();

    public EncryptedStringLoader18() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 138, (byte) 147, (byte) 114, (byte) 192,
                (byte) 46, (byte) 194, (byte) 101, (byte) 183,
                (byte) 222, (byte) 81, (byte) 243, (byte) 148,
                (byte) 211, (byte) 37, (byte) 174, (byte) 37,
                (byte) 58, (byte) 237, (byte) 42, (byte) 34,
                (byte) 132, (byte) 242, (byte) 92, (byte) 36,
                (byte) 62, (byte) 81, (byte) 131, (byte) 46,
                (byte) 9, (byte) 26, (byte) 222, (byte) 179
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        // The tag comes first in the array; swapping the two copyOfRange ranges would pass the
        // wrong bytes to each argument.
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // Leading and trailing whitespace is removed, so the string can be shorter than the
        // decoded text.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
