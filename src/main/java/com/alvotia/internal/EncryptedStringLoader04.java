/*
 * Decodes a fixed 32-byte array into a string on every invoke call, using the same ByteTables
 * factory, 16-byte tag split and UTF-8 decoding as loaders 01 to 22; only the embedded bytes
 * differ.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader04 extends Lambda implements Function0 {

    public static final EncryptedStringLoader04 INSTANCE = new EncryptedStringLoader04();

    public EncryptedStringLoader04() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 209, (byte) 47, (byte) 143, (byte) 91,
                (byte) 56, (byte) 101, (byte) 81, (byte) 177,
                (byte) 105, (byte) 207, (byte) 64, (byte) 64,
                (byte) 106, (byte) 166, (byte) 73, (byte) 63,
                (byte) 188, (byte) 171, (byte) 78, (byte) 41,
                (byte) 16, (byte) 73, (byte) 192, (byte) 74,
                (byte) 243, (byte) 244, (byte) 66, (byte) 99,
                (byte) 178, (byte) 22, (byte) 56, (byte) 164
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        // Bytes 0 to 15 form the tag; copyOfRange returns a new array, so the constant itself
        // stays unchanged.
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 32);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        // The ByteSecret is cleared as soon as decrypt is done, before the text is decoded, so
        // nothing after this line needs its bytes.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
