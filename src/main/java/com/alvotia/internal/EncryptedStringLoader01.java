/*
 * Rebuilds one string from 48 embedded bytes on each invoke call: bytes 0 to 15 become the tag,
 * bytes 16 to 47 go to AesDecryptor.decrypt with the bytes of a ByteSecret from ByteTables, and
 * the output is read as UTF-8 and trimmed. Nothing is cached, so each call repeats all of this.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedStringLoader01 extends Lambda implements Function0 {

    public static final EncryptedStringLoader01 INSTANCE = new EncryptedStringLoader01();

    public EncryptedStringLoader01() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] encryptedBytes = {
                (byte) 200, (byte) 141, (byte) 247, (byte) 22, (byte) 141, (byte) 115,
                (byte) 152, (byte) 112, (byte) 31, (byte) 219, (byte) 51, (byte) 175,
                (byte) 104, (byte) 178, (byte) 231, (byte) 46,
                (byte) 18, (byte) 133, (byte) 91, (byte) 109, (byte) 18, (byte) 245,
                (byte) 3, (byte) 39, (byte) 78, (byte) 23, (byte) 226, (byte) 120,
                (byte) 32, (byte) 106, (byte) 52, (byte) 47,
                (byte) 208, (byte) 137, (byte) 15, (byte) 64, (byte) 113, (byte) 253,
                (byte) 74, (byte) 108, (byte) 235, (byte) 153, (byte) 182, (byte) 49,
                (byte) 198, (byte) 6, (byte) 61, (byte) 10
        };

        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] tag = ArraysKt.copyOfRange(encryptedBytes, 0, 16);
        // The end index is exclusive, so 16 to 48 copies 32 bytes; shrinking the array without
        // lowering 48 makes copyOfRange throw IndexOutOfBoundsException.
        byte[] ciphertext = ArraysKt.copyOfRange(encryptedBytes, 16, 48);
        byte[] decrypted = new AesDecryptor(byteSecret.bytes, tag, null).decrypt(ciphertext);
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        return StringsKt.trim(new String(decrypted, charset)).toString();
    }
}
