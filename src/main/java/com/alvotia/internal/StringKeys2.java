/*
 * Derives two string constants once, at class load, by decrypting embedded byte arrays with a byte
 * table from ByteTables. The decrypted bytes are decoded as UTF-8, trimmed and kept as static
 * finals.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class StringKeys2 {

    public static final String firstKey;

    public static final String secondKey;

    // Each array is split into two 16-byte halves that are handed to the decryptor.
    static {
        byte[] first = {43, 36, -52, 117, 29, -125, -39, 74, -28, 14, -59, -117, 119, -114, -74, 87, -1, -75, -29, -42, -101, -115, -56, -127, 64, 58, -48, -39, -35, 105, 84, 101};
        ByteSecret createSecondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        byte[] firstHead = ArraysKt.copyOfRange(first, 0, 16);
        byte[] firstTail = ArraysKt.copyOfRange(first, 16, 32);
        // The table bytes are the first constructor argument, bytes 0–15 the second, and bytes
        // 16–31 the data passed to decrypt.
        byte[] firstDecrypted = new AesDecryptor(createSecondSixteenByteTable.bytes, firstHead, null).decrypt(firstTail);
        // clear() runs right after decryption, so each table serves exactly one decryption, and a
        // fresh table is created for the second key.
        createSecondSixteenByteTable.clear();
        // Trimming drops whitespace at either end of the decoded text.
        firstKey = StringsKt.trim(new String(firstDecrypted, Charsets.UTF_8)).toString();
        byte[] second = {-81, -92, 117, -49, 96, 36, -116, -117, 6, -64, -39, 106, -127, -38, 117, 62, 29, 30, -38, -101, -42, 23, -27, 82, -50, 2, 62, -52, -29, -128, -32, 26};
        ByteSecret createSecondSixteenByteTable2 = ByteTables.createSecondSixteenByteTable();
        byte[] secondHead = ArraysKt.copyOfRange(second, 0, 16);
        byte[] secondTail = ArraysKt.copyOfRange(second, 16, 32);
        byte[] secondDecrypted = new AesDecryptor(createSecondSixteenByteTable2.bytes, secondHead, null).decrypt(secondTail);
        createSecondSixteenByteTable2.clear();
        // Same steps as firstKey, using its own array and its own freshly created table.
        secondKey = StringsKt.trim(new String(secondDecrypted, Charsets.UTF_8)).toString();
    }
}
