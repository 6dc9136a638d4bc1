/*
 * Recovers a string from 32 embedded bytes whenever invoke is called, splitting off a 16-byte tag,
 * passing the rest and a ByteSecret's bytes from ByteTables to AesDecryptor.decrypt, then decoding
 * the output as UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader08 extends Lambda implements Function0 {

    /**
     * Shared singleton; since invoke uses only locals, calls through it share no state held by
     * this class.
     */
    public static final EncryptedStringLoader08 INSTANCE = new EncryptedStringLoader08();

    public EncryptedStringLoader08() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 89, (byte) 178, (byte) 198, (byte) 54,
                (byte) 84, (byte) 19, (byte) 211, (byte) 162,
                (byte) 204, (byte) 231, (byte) 30, (byte) 242,
                (byte) 216, (byte) 87, (byte) 178, (byte) 26,
                (byte) 1, (byte) 220, (byte) 125, (byte) 176,
                (byte) 42, (byte) 132, (byte) 67, (byte) 136,
                (byte) 25, (byte) 129, (byte) 51, (byte) 191,
                (byte) 131, (byte) 232, (byte) 228, (byte) 43
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // trim then toString yields a String without leading or trailing whitespace.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
