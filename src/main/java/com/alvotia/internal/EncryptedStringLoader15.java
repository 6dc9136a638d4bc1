/*
 * Recovers a string from 32 embedded bytes each time invoke runs: bytes 0 to 15 serve as the tag
 * given to AesDecryptor, bytes 16 to 31 are passed to decrypt with a ByteSecret's bytes from
 * ByteTables, and the output is decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader15 extends Lambda implements Function0 {

    public static final EncryptedStringLoader15 INSTANCE = new EncryptedStringLoader15();

    /**
     * Arity 0 for Kotlin's Lambda base.
     */
    public EncryptedStringLoader15() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 179, (byte) 132, (byte) 220, (byte) 133,
                (byte) 25, (byte) 203, (byte) 157, (byte) 189,
                (byte) 255, (byte) 101, (byte) 91, (byte) 168,
                (byte) 240, (byte) 237, (byte) 68, (byte) 254,
                (byte) 187, (byte) 73, (byte) 35, (byte) 204,
                (byte) 179, (byte) 234, (byte) 236, (byte) 244,
                (byte) 247, (byte) 112, (byte) 223, (byte) 210,
                (byte) 176, (byte) 28, (byte) 230, (byte) 192
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Called after decrypt and before the String is built, so the decoding steps never touch
        // the ByteSecret.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
