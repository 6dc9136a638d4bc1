package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * Holds two strings, each decrypted once during class initialization. A decrypt failure fails the
 * class initialization.
 */
public final class CipherStrings {
    public static final String firstString;
    public static final String secondString;

    static {
        // Each blob: first 16 bytes go to the decryptor, the remaining 16 bytes are decrypted
        byte[] firstBlob = {-128, -105, 102, 21, -83, 36, -18, -95, 37, -97, 78, 70, 107, 75, 54, -95, -55, 3, -65, -86, -94, 33, -116, 58, -57, -107, 89, -90, -107, 96, -123, 24};
        ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] copyRange = ArraysKt.copyOfRange(firstBlob, 0, 16);
        byte[] copyRange2 = ArraysKt.copyOfRange(firstBlob, 16, 32);
        byte[] decrypt = new AesDecryptor(byteSecret.keyBytes, copyRange, null).decrypt(copyRange2);
        // Clears the key bytes right after use, so a cleared table cannot serve a second
        // decryption.
        byteSecret.clear();
        Charset charset = Charsets.UTF_8;
        // Trims the decrypted text before storing it.
        firstString = StringsKt.trim(new String(decrypt, charset)).toString();
        byte[] secondBlob = {22, 48, -49, 83, 57, 78, 11, -84, -44, -22, -9, 26, -28, 24, -31, -95, 112, 97, 88, 11, 27, 82, -111, -84, 115, -41, 108, 22, 63, 16, -99, 91};
        // A fresh key table is needed here because the first one was already cleared.
        ByteSecret byteSecret2 = ByteTables.createSecondSixteenByteTable();
        byte[] copyRange3 = ArraysKt.copyOfRange(secondBlob, 0, 16);
        byte[] copyRange4 = ArraysKt.copyOfRange(secondBlob, 16, 32);
        byte[] decrypt2 = new AesDecryptor(byteSecret2.keyBytes, copyRange3, null).decrypt(copyRange4);
        byteSecret2.clear();
        secondString = StringsKt.trim(new String(decrypt2, charset)).toString();
    }
}
