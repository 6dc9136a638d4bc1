/*
 * Gives back a string held as 32 bytes, passing the last 16 to AesDecryptor.decrypt with the first
 * 16 as tag and the bytes of a ByteSecret from ByteTables, then decoding as UTF-8 and trimming.
 * Each invoke repeats this.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader06 extends Lambda implements Function0 {

    public static final EncryptedStringLoader06 INSTANCE = new EncryptedStringLoader06();

    public EncryptedStringLoader06() {
        super(0);
    }

    /**
     * Returns Object because Function0 is used raw here; the value returned is a String.
     */
    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 78, (byte) 148, (byte) 53, (byte) 22,
                (byte) 232, (byte) 133, (byte) 173, (byte) 212,
                (byte) 62, (byte) 221, (byte) 141, (byte) 164,
                (byte) 23, (byte) 98, (byte) 250, (byte) 173,
                (byte) 42, (byte) 245, (byte) 121, (byte) 125,
                (byte) 36, (byte) 112, (byte) 83, (byte) 146,
                (byte) 104, (byte) 214, (byte) 3, (byte) 95,
                (byte) 238, (byte) 17, (byte) 74, (byte) 208
        };

        // The class keeps no reference to this ByteSecret after invoke returns.
        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
