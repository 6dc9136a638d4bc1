/*
 * Rebuilds a string from a 32-byte constant each time invoke runs, passing the first 16 bytes as
 * tag and the last 16 as input to AesDecryptor.decrypt, with bytes from a ByteSecret obtained via
 * ByteTables; the output is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader11 extends Lambda implements Function0 {

    public static final EncryptedStringLoader11 INSTANCE = new EncryptedStringLoader11();

    public EncryptedStringLoader11() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 27, (byte) 168, (byte) 140, (byte) 35,
                (byte) 160, (byte) 253, (byte) 179, (byte) 232,
                (byte) 223, (byte) 149, (byte) 230, (byte) 143,
                (byte) 200, (byte) 201, (byte) 168, (byte) 65,
                (byte) 108, (byte) 179, (byte) 70, (byte) 163,
                (byte) 228, (byte) 85, (byte) 68, (byte) 165,
                (byte) 243, (byte) 134, (byte) 19, (byte) 226,
                (byte) 90, (byte) 74, (byte) 237, (byte) 52
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // Surrounding whitespace is stripped, so a result that decodes to only whitespace becomes
        // an empty string.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
