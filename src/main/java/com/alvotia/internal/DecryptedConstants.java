package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * Contains runtime-decrypted constant values.
 */
public final class DecryptedConstants {

    // Fields

    public static final String FIRST_SECRET;

    public static final String SECOND_SECRET;

    static {
        // First encrypted value: the first half goes to the decryptor, the second half is decrypted
        byte[] firstEncrypted = new byte[] {95, -86, -86, 24, -17, 87, 0, 18, -56, 96, -10, 3, 20, -38, -115, 51, 69, -111, 1, 37, -52, -73, 65, 92, -33, 124, -20, 5, -5, 117, 103, -122};
        // A fresh table is made for each value and cleared right after its single use.
        ByteSecret secondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        // Each array must stay exactly 32 bytes, giving two 16-byte ranges.
        byte[] firstHalf = ArraysKt.copyOfRange(firstEncrypted, 0, 16);
        byte[] secondHalf = ArraysKt.copyOfRange(firstEncrypted, 16, 32);

        byte[] firstDecrypted = new AesDecryptor(secondSixteenByteTable.bytes, firstHalf, null).decrypt(secondHalf);
        secondSixteenByteTable.clear();

        Charset charset = Charsets.UTF_8;
        // If decryption or decoding throws, class initialization fails. Any later use of this
        // class then raises an error.
        FIRST_SECRET = StringsKt.trim(new String(firstDecrypted, charset)).toString();

        // Second encrypted value
        byte[] secondEncrypted = new byte[] {82, -50, -71, -46, 94, 90, 36, -119, 26, 28, 116, -80, 30, -25, 23, 66, -40, 36, -38, -20, 79, 66, -60, -44, 96, -109, 14, 68, -112, 87, 72, 9};
        ByteSecret nextSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        byte[] thirdHalf = ArraysKt.copyOfRange(secondEncrypted, 0, 16);
        byte[] fourthHalf = ArraysKt.copyOfRange(secondEncrypted, 16, 32);

        byte[] secondDecrypted = new AesDecryptor(nextSixteenByteTable.bytes, thirdHalf, null).decrypt(fourthHalf);
        nextSixteenByteTable.clear();

        SECOND_SECRET = StringsKt.trim(new String(secondDecrypted, charset)).toString();
    }
}
