/*
 * Turns a 32-byte constant into a string on each invoke: the first 16 bytes are given to
 * AesDecryptor as its tag, the next 16 go to decrypt with a ByteSecret's bytes from ByteTables,
 * and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader07 extends Lambda implements Function0 {

    public static final EncryptedStringLoader07 INSTANCE = new EncryptedStringLoader07();

    public EncryptedStringLoader07() {
        // super(0) gives the lambda arity 0.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 88, (byte) 136, (byte) 136, (byte) 207,
                (byte) 128, (byte) 27, (byte) 71, (byte) 115,
                (byte) 13, (byte) 146, (byte) 174, (byte) 1,
                (byte) 112, (byte) 118, (byte) 187, (byte) 77,
                (byte) 102, (byte) 2, (byte) 12, (byte) 22,
                (byte) 252, (byte) 225, (byte) 6, (byte) 148,
                (byte) 245, (byte) 5, (byte) 5, (byte) 234,
                (byte) 111, (byte) 150, (byte) 186, (byte) 235
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // 16 to 32 (end exclusive) is exactly the 16 bytes after the tag; raising the end past 32
        // would make copyOfRange throw.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
