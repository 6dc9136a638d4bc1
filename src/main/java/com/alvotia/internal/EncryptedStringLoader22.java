/*
 * Returns a string rebuilt from a 32-byte constant on each invoke: a 16-byte tag, 16 bytes passed
 * to AesDecryptor.decrypt with a ByteSecret's bytes from ByteTables, and UTF-8 decoding with
 * surrounding whitespace removed. Nothing persists between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader22 extends Lambda implements Function0 {

    public static final EncryptedStringLoader22 INSTANCE = new EncryptedStringLoader22();

    public EncryptedStringLoader22() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 238, (byte) 233, (byte) 233, (byte) 67,
                (byte) 9, (byte) 107, (byte) 235, (byte) 52,
                (byte) 201, (byte) 39, (byte) 108, (byte) 226,
                (byte) 116, (byte) 187, (byte) 96, (byte) 69,
                (byte) 5, (byte) 134, (byte) 69, (byte) 56,
                (byte) 238, (byte) 221, (byte) 93, (byte) 135,
                (byte) 165, (byte) 6, (byte) 170, (byte) 27,
                (byte) 58, (byte) 7, (byte) 178, (byte) 225
        };

        // The ByteSecret is local to this call and is cleared after decrypt below.
        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // An exception from AesDecryptor skips this call and propagates out of invoke.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
