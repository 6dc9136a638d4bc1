/*
 * Reconstructs a string from 48 embedded bytes whenever invoke is called: the leading 16 bytes
 * become the tag for AesDecryptor, the trailing 32 are passed to decrypt together with the bytes
 * of a ByteSecret from ByteTables, and the decoded UTF-8 text is trimmed before return.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader17 extends Lambda implements Function0 {

    public static final EncryptedStringLoader17 INSTANCE = new EncryptedStringLoader17();

    public EncryptedStringLoader17() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 147, (byte) 198, (byte) 113, (byte) 78,
                (byte) 43, (byte) 21, (byte) 180, (byte) 240,
                (byte) 78, (byte) 126, (byte) 131, (byte) 43,
                (byte) 13, (byte) 170, (byte) 101, (byte) 163,
                (byte) 18, (byte) 151, (byte) 210, (byte) 204,
                (byte) 41, (byte) 192, (byte) 174, (byte) 197,
                (byte) 221, (byte) 15, (byte) 17, (byte) 236,
                (byte) 192, (byte) 26, (byte) 218, (byte) 36,
                (byte) 202, (byte) 38, (byte) 31, (byte) 140,
                (byte) 212, (byte) 79, (byte) 196, (byte) 61,
                (byte) 123, (byte) 246, (byte) 114, (byte) 26,
                (byte) 157, (byte) 125, (byte) 224, (byte) 109
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // From 16 up to but not including 48: 32 bytes, twice the tag length.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // Follows decrypt, so the ByteSecret is cleared only once AesDecryptor has produced its
        // output.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
