/*
 * Produces a string from 32 embedded bytes when invoke is called, with the first half as
 * AesDecryptor's tag, the second half passed to decrypt along with a ByteSecret's bytes from
 * ByteTables, and the output decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader21 extends Lambda implements Function0 {

    public static final EncryptedStringLoader21 INSTANCE = new EncryptedStringLoader21();

    public EncryptedStringLoader21() {
        // Arity 0 for Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 48, (byte) 189, (byte) 145, (byte) 249,
                (byte) 206, (byte) 0, (byte) 255, (byte) 185,
                (byte) 34, (byte) 252, (byte) 208, (byte) 6,
                (byte) 22, (byte) 228, (byte) 237, (byte) 199,
                (byte) 153, (byte) 225, (byte) 196, (byte) 250,
                (byte) 35, (byte) 95, (byte) 118, (byte) 68,
                (byte) 108, (byte) 185, (byte) 127, (byte) 252,
                (byte) 16, (byte) 60, (byte) 206, (byte) 110
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // Copies indices 16 to 31; the end index 32 is exclusive.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // toString turns the trimmed CharSequence into the String returned as Object.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
