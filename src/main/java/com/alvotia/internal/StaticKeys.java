package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Holds two strings that are decrypted once, when the class is first loaded.
 */
public final class StaticKeys {
    public static final String PRIMARY;
    public static final String SECONDARY;

    // Each array holds 16 bytes of cipher input followed by the encrypted text.
    static {
        byte[] primaryData = {-128, -15, -21, 7, 12, -126, -76, 58, -5, 60, 35, 119, -121, -9, Byte.MAX_VALUE, 79, 69, -76, -59, 91, -9, 77, -13, -97, -68, -65, 36, -84, -30, 53, -67, -84};
        ByteSecret secondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        // The 32-byte array splits into bytes 0–15 as the decryptor's second argument and bytes
        // 16–31 as the encrypted text.
        byte[] primaryBytes = new AesDecryptor(secondSixteenByteTable.bytes, ArraysKt.copyOfRange(primaryData, 0, 16), null).decrypt(ArraysKt.copyOfRange(primaryData, 16, 32));
        // Cleared right after use. The next string gets a freshly created table, so this one must
        // not be reused.
        secondSixteenByteTable.clear();
        // Surrounding whitespace is trimmed from the decoded text before it is stored.
        PRIMARY = StringsKt.trim(new String(primaryBytes, Charsets.UTF_8)).toString();
        byte[] myKey = {-98, 10, 116, 0, -119, 16, 64, 14, 16, -102, 91, 24, 55, -71, -56, -9, 18, 82, -34, 108, -20, -7, -87, 31, -87, 102, -97, -73, 75, -21, -68, -22, -27, 113, -24, 117, 65, -80, 31, -56, 25, -77, 27, -85, -69, -6, 39, -20};
        ByteSecret secondSixteenByteTable2 = ByteTables.createSecondSixteenByteTable();
        // This array is 48 bytes: 16 bytes of cipher input, then 32 encrypted bytes.
        byte[] secondaryBytes = new AesDecryptor(secondSixteenByteTable2.bytes, ArraysKt.copyOfRange(myKey, 0, 16), null).decrypt(ArraysKt.copyOfRange(myKey, 16, 48));
        secondSixteenByteTable2.clear();
        SECONDARY = StringsKt.trim(new String(secondaryBytes, Charsets.UTF_8)).toString();
    }
}
