/*
 * Produces a string from a 48-byte constant each time invoke runs: bytes 0 to 15 are the tag given
 * to AesDecryptor, bytes 16 to 47 are passed to decrypt along with the bytes of a ByteSecret from
 * ByteTables, and the result is read as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader09 extends Lambda implements Function0 {

    public static final EncryptedStringLoader09 INSTANCE = new EncryptedStringLoader09();

    public EncryptedStringLoader09() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 89, (byte) 223, (byte) 14, (byte) 73,
                (byte) 198, (byte) 21, (byte) 54, (byte) 220,
                (byte) 146, (byte) 141, (byte) 2, (byte) 30,
                (byte) 184, (byte) 30, (byte) 88, (byte) 19,
                (byte) 42, (byte) 118, (byte) 141, (byte) 86,
                (byte) 42, (byte) 32, (byte) 26, (byte) 197,
                (byte) 251, (byte) 138, (byte) 50, (byte) 225,
                (byte) 55, (byte) 2, (byte) 133, (byte) 71,
                (byte) 104, (byte) 135, (byte) 3, (byte) 96,
                (byte) 147, (byte) 75, (byte) 21, (byte) 210,
                (byte) 205, (byte) 150, (byte) 77, (byte) 63,
                (byte) 93, (byte) 246, (byte) 76, (byte) 255
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // Example: a 48-byte array minus the 16-byte tag leaves 32 bytes here, copied into a new
        // array by copyOfRange.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Cleared right after decrypt returns and before decoding, so its bytes are not held any
        // longer than decrypt needs them.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
