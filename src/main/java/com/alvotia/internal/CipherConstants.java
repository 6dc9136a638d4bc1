/*
 * Derives two string constants once, at class initialization, by decrypting embedded 32-byte
 * arrays with AesDecryptor and a table from ByteTables.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * Both fields are filled only by the static block, so an exception there fails class
 * initialization and every later use of the class fails too.
 */
public final class CipherConstants {
    public static final String KEY_PRIMARY;
    public static final String KEY_SECONDARY;

    static {
        // Each array holds 16 bytes passed to the decryptor followed by 16 encrypted bytes
        byte[] primaryData = {-69, 40, -103, -19, 21, -79, 42, 79, -80, 61, -40, 112, 103, -29, 114, -32, -64, -65,
                -112, -76, 90, 107, 79, -126, 38, 0, -19, -31, -10, -63, -113, 45};
        ByteTable primaryTable = ByteTables.createSecondSixteenByteTable();
        byte[] primaryPrefix = ArraysKt.copyOfRange(primaryData, 0, 16);
        byte[] primaryPayload = ArraysKt.copyOfRange(primaryData, 16, 32);
        // The table's bytes are the first constructor argument and the first 16 array bytes the
        // second; only the last 16 bytes are decrypted.
        byte[] primaryDecrypted = new AesDecryptor(primaryTable.bytes, primaryPrefix, null).decrypt(primaryPayload);
        // Cleared once decryption is done; the secondary key below creates its own table rather
        // than reusing this one.
        primaryTable.clear();
        Charset charset;
        // The decrypted bytes are decoded with Charsets.UTF_8 and trimmed. The secondary
        // key reuses this same charset.
        KEY_PRIMARY = StringsKt.trim(new String(primaryDecrypted, charset = Charsets.UTF_8)).toString();
        byte[] secondaryData = {-66, -26, -99, 17, -41, -116, 70, 71, 19, 121, -55, 90, -109, -78, 13, -73, 98, 14,
                126, -128, 72, -48, 125, 122, 77, 55, 93, -40, -4, -20, -5, -95};
        ByteTable secondaryTable = ByteTables.createSecondSixteenByteTable();
        byte[] secondaryPrefix = ArraysKt.copyOfRange(secondaryData, 0, 16);
        byte[] secondaryPayload = ArraysKt.copyOfRange(secondaryData, 16, 32);
        byte[] secondaryDecrypted = new AesDecryptor(secondaryTable.bytes, secondaryPrefix, null).decrypt(secondaryPayload);
        secondaryTable.clear();
        KEY_SECONDARY = StringsKt.trim(new String(secondaryDecrypted, charset)).toString();
    }
}
