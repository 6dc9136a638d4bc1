package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * Holds two JSON key names that are stored only as encrypted bytes and are decrypted when the
 * class loads.
 */
public final class JsonKeys {
    public static final String LABEL_KEY;
    public static final String VALUE_KEY;

    // Both key names are stored encrypted and decrypted once when the class loads.
    static {
        // Each 32-byte array is split in two: bytes 0 to 15 go to the decryptor's second
        // constructor argument, and bytes 16 to 31 are decrypted.
        byte[] encoded = {-15, 4, -78, -38, -2, -61, -101, 116, 19, 109, 73, -96, 72, 117, 56, -14, 26, -16, -107, 93, 62,
                88, -75, 31, -11, -42, 44, -39, -28, -50, -108, -88};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] byteArray = ArraysKt.copyOfRange(encoded, 0, 16);
        byte[] byteArray1 = ArraysKt.copyOfRange(encoded, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, byteArray, null);
        byte[] byteArray2 = decryptor.decrypt(byteArray1);
        Object decrypted = byteArray2;
        // The secret is cleared right after its single use. A new table is created for the second
        // key.
        secret.clear();
        Charset charset;
        // Trimmed after decoding. Any exception in this block fails class initialization, so every
        // later use of JsonKeys fails too.
        LABEL_KEY = StringsKt.trim(new String((byte[]) decrypted, charset = Charsets.UTF_8)).toString();
        byte[] encoded1 = {-100, -10, -46, 39, 69, -23, 97, -56, -43, 62, 111, -104, -28, 18, 110, 62, 49, -11, 48, -97,
                -107, 124, 39, 9, -2, -41, 4, -76, 69, 77, 37, -84};
        ByteSecret secret1 = ByteTables.createSecondSixteenByteTable();
        byte[] byteArray3 = ArraysKt.copyOfRange(encoded1, 0, 16);
        byte[] byteArray4 = ArraysKt.copyOfRange(encoded1, 16, 32);
        AesDecryptor decryptor1 = new AesDecryptor(secret1.bytes, byteArray3, null);
        byte[] byteArray5 = decryptor1.decrypt(byteArray4);
        Object decrypted1 = byteArray5;
        secret1.clear();
        // Uses the UTF-8 charset assigned while building LABEL_KEY.
        VALUE_KEY = StringsKt.trim(new String((byte[]) decrypted1, charset)).toString();
    }
}
