/*
 * Decodes one string from 32 embedded bytes on each invoke call, following the same steps as the
 * other numbered loaders: tag split, AesDecryptor.decrypt with a ByteSecret's bytes from
 * ByteTables, UTF-8 decoding, trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader10 extends Lambda implements Function0 {

    public static final EncryptedStringLoader10 INSTANCE = new EncryptedStringLoader10();

    public EncryptedStringLoader10() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 51, (byte) 179, (byte) 120, (byte) 43,
                (byte) 117, (byte) 164, (byte) 224, (byte) 72,
                (byte) 123, (byte) 225, (byte) 117, (byte) 142,
                (byte) 251, (byte) 125, (byte) 56, (byte) 238,
                (byte) 146, (byte) 175, (byte) 246, (byte) 109,
                (byte) 163, (byte) 83, (byte) 67, (byte) 132,
                (byte) 191, (byte) 187, (byte) 1, (byte) 13,
                (byte) 26, (byte) 83, (byte) 132, (byte) 204
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        // The tag is the first 16 bytes in every one of these loaders, whatever the array length.
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        // decrypt receives the 16 bytes after the tag; whatever it returns is decoded below, and
        // any exception it throws passes out of invoke uncaught.
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
