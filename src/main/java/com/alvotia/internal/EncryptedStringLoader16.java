/*
 * Yields one string from a 32-byte constant on each invoke call by splitting off a 16-byte tag,
 * passing the other 16 bytes with a ByteSecret's bytes from ByteTables to AesDecryptor.decrypt,
 * and returning the UTF-8 text with whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader16 extends Lambda implements Function0 {

    /**
     * Shared instance; invoke keeps everything in locals.
     */
    public static final EncryptedStringLoader16 INSTANCE = new EncryptedStringLoader16();

    public EncryptedStringLoader16() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 212, (byte) 86, (byte) 1, (byte) 94,
                (byte) 163, (byte) 120, (byte) 16, (byte) 89,
                (byte) 107, (byte) 51, (byte) 75, (byte) 172,
                (byte) 150, (byte) 120, (byte) 241, (byte) 230,
                (byte) 5, (byte) 198, (byte) 228, (byte) 202,
                (byte) 190, (byte) 91, (byte) 153, (byte) 24,
                (byte) 6, (byte) 22, (byte) 160, (byte) 119,
                (byte) 121, (byte) 8, (byte) 44, (byte) 60
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // End index 32 equals the array length, so exactly the 16 bytes after the tag are copied.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // Returned as Object to fit Function0's invoke.
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
