/*
 * Turns 48 embedded bytes into a string each time invoke is called, with a 16-byte tag, a 32-byte
 * input to AesDecryptor.decrypt, a ByteSecret from ByteTables that is cleared after use, and UTF-8
 * decoding followed by trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader14 extends Lambda implements Function0 {

    public static final EncryptedStringLoader14 INSTANCE = new EncryptedStringLoader14();

    public EncryptedStringLoader14() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Twelve rows of four bytes: 48 in all, 16 for the tag and 32 after it.
        byte[] encryptedBytes = {
                (byte) 237, (byte) 194, (byte) 73, (byte) 138,
                (byte) 215, (byte) 235, (byte) 150, (byte) 175,
                (byte) 25, (byte) 47, (byte) 155, (byte) 156,
                (byte) 185, (byte) 113, (byte) 142, (byte) 69,
                (byte) 205, (byte) 109, (byte) 241, (byte) 114,
                (byte) 234, (byte) 197, (byte) 180, (byte) 109,
                (byte) 77, (byte) 27, (byte) 125, (byte) 15,
                (byte) 249, (byte) 176, (byte) 144, (byte) 254,
                (byte) 238, (byte) 5, (byte) 227, (byte) 128,
                (byte) 21, (byte) 192, (byte) 249, (byte) 129,
                (byte) 244, (byte) 37, (byte) 21, (byte) 5,
                (byte) 4, (byte) 112, (byte) 119, (byte) 174
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        // The third constructor argument is null in every loader shown here.
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // The trimmed CharSequence is turned into a String with toString before it is returned as
        // Object.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
