/*
 * Sets two string constants once, when the class loads, by running AesDecryptor over fixed byte
 * arrays with a key obtained from ByteTables. Each result is read as UTF-8 and trimmed of
 * surrounding whitespace. If any step throws, class initialisation fails, and every later access
 * to the class fails as well.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CryptoConstants {
    public static final String secondaryConstant;
    public static final String primaryConstant;

    // Each array holds a 16-byte IV followed by the encrypted value
    static {
        // Literals such as 0xFFFFFF92 are negative ints that fit in a byte, so Java accepts them
        // in a byte array initialiser. They behave like the (byte) casts used in data2.
        byte[] data1 = new byte[]{
            0x5C, 0x6E, 0xFFFFFF92, 0xFFFFFF81,
            0x31, 0x49, 0x78, 0xFFFFFF99,
            0xFFFFFF8E, 0x66, 0xFFFFFFA4, 0xFFFFFFDE,
            0xFFFFFFF4, 0x14, 0xFFFFFFFE, 0xFFFFFFD9,
            0x41, 0x41, 0x55, 0x0F,
            0xFFFFFF91, 0x58, 0xFFFFFF8D, 0xFFFFFFA5,
            0xFFFFFFEF, 0xFFFFFFA9, 0x35, 0xFFFFFF9F,
            0x70, 0x0D, 0x0B, 0xFFFFFFD2
        };
        // Each decryption fetches its own key holder, and clear() is called on it once the
        // decryption is done.
        ByteSecret key1 = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        // The first 16 bytes go to the decryptor as the IV and the last 16 as the input.
        byte[] part1 = ArraysKt.copyOfRange(data1, 0, 16);
        byte[] part2 = ArraysKt.copyOfRange(data1, 16, 32);
        byte[] decrypted1 = new com.alvotia.internal.AesDecryptor(key1.bytes, part1, null).decrypt(part2);
        key1.clear();
        String str1 = new String(decrypted1, Charsets.UTF_8);
        String result1 = StringsKt.trim(str1).toString();
        // primaryConstant is assigned here, before secondaryConstant, even though the fields are
        // declared in the opposite order.
        primaryConstant = result1;

        byte[] data2 = new byte[]{
            0x52, 0x21, 0x5B, (byte) 0xE7,
            0x34, (byte) 0xBE, 0x13, (byte) 0xE5,
            0x65, 0x1A, (byte) 0xB4, 0x53,
            0x56, 0x06, 0x22, (byte) 0xD8,
            (byte) 0xAD, (byte) 0xC6, (byte) 0xB4, (byte) 0xC4,
            (byte) 0xE8, (byte) 0xF7, 0x4C, (byte) 0x85,
            (byte) 0xC0, 0x14, (byte) 0xBA, 0x09,
            (byte) 0xED, (byte) 0xEA, 0x3C, 0x09
        };
        ByteSecret key2 = com.alvotia.internal.ByteTables.createSecondSixteenByteTable();
        byte[] part3 = ArraysKt.copyOfRange(data2, 0, 16);
        byte[] part4 = ArraysKt.copyOfRange(data2, 16, 32);
        byte[] decrypted2 = new com.alvotia.internal.AesDecryptor(key2.bytes, part3, null).decrypt(part4);
        key2.clear();
        String str2 = new String(decrypted2, Charsets.UTF_8);
        String result2 = StringsKt.trim(str2).toString();
        secondaryConstant = result2;
    }
}
