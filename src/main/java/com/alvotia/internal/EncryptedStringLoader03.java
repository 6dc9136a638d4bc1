/*
 * Yields a string from a 32-byte constant each time invoke runs: the first half is the tag given
 * to AesDecryptor, the second half goes to decrypt with the bytes of the ByteSecret from
 * ByteTables.createSecondSixteenByteTable, then the output is decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader03 extends Lambda implements Function0 {

    public static final EncryptedStringLoader03 INSTANCE = new EncryptedStringLoader03();

    public EncryptedStringLoader03() {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments, as Function0
        // requires.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 212, (byte) 31, (byte) 213, (byte) 173,
                (byte) 251, (byte) 161, (byte) 49, (byte) 0,
                (byte) 11, (byte) 200, (byte) 154, (byte) 178,
                (byte) 235, (byte) 137, (byte) 192, (byte) 160,
                (byte) 95, (byte) 112, (byte) 247, (byte) 229,
                (byte) 192, (byte) 163, (byte) 160, (byte) 240,
                (byte) 70, (byte) 40, (byte) 203, (byte) 217,
                (byte) 127, (byte) 233, (byte) 33, (byte) 111
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // trim drops leading and trailing whitespace, so the result can have fewer characters than
        // the 16 decrypted bytes decode to.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
