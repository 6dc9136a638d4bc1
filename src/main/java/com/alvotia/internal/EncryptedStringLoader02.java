/*
 * Produces a string from 32 embedded bytes whenever invoke is called, splitting them into a
 * 16-byte tag and 16 bytes handed to AesDecryptor.decrypt together with a ByteSecret's bytes; the
 * result is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader02 extends Lambda implements Function0 {

    /**
     * One shared instance; the class has no fields, so callers can reuse it.
     */
    public static final EncryptedStringLoader02 INSTANCE = new EncryptedStringLoader02();

    public EncryptedStringLoader02() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 96, (byte) 42, (byte) 228, (byte) 9, (byte) 151, (byte) 246,
                (byte) 19, (byte) 67, (byte) 30, (byte) 54, (byte) 196, (byte) 243,
                (byte) 76, (byte) 38, (byte) 155, (byte) 97,
                (byte) 66, (byte) 183, (byte) 162, (byte) 95, (byte) 232, (byte) 7,
                (byte) 44, (byte) 194, (byte) 120, (byte) 17, (byte) 190, (byte) 116,
                (byte) 146, (byte) 102, (byte) 247, (byte) 175
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // clear runs only after decrypt has returned; if the constructor or decrypt throws, the
        // exception leaves invoke before this line is reached.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
