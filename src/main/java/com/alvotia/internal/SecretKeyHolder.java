/*
 * Builds the KEY string once, in the static initializer that runs when the class is first
 * initialized. A fixed 32-byte array is split into two 16-byte halves. AesDecryptor is set up with
 * a table from ByteTables and the first half, and the second half is decrypted. The text result is
 * then trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SecretKeyHolder {

    public static final String KEY;

    static {
        byte[] encrypted = new byte[]{
                (byte) 0x37, (byte) 0xf7, (byte) 0x63, (byte) 0xbb,
                (byte) 0x2c, (byte) 0xce, (byte) 0xb1, (byte) 0x30,
                (byte) 0xc3, (byte) 0x54, (byte) 0x77, (byte) 0x49,
                (byte) 0x86, (byte) 0xc4, (byte) 0x13, (byte) 0x0a,
                (byte) 0xa5, (byte) 0x34, (byte) 0x55, (byte) 0x9c,
                (byte) 0x97, (byte) 0xf3, (byte) 0xa5, (byte) 0x1c,
                (byte) 0xe5, (byte) 0x3c, (byte) 0xa8, (byte) 0x23,
                (byte) 0x3e, (byte) 0xe6, (byte) 0x8e, (byte) 0x6e
        };

        ByteSecret keyTable = ByteTables.createSecondSixteenByteTable();
        byte[] aesKey = ArraysKt.copyOfRange(encrypted, 0, 16);
        byte[] iv = ArraysKt.copyOfRange(encrypted, 16, 32);

        AesDecryptor decryptor = new AesDecryptor(keyTable.bytes, aesKey, null);
        byte[] decrypted = decryptor.decrypt(iv);
        // keyTable.clear is called right after decryption, once the table is no longer needed
        // here.
        keyTable.clear();

        KEY = StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}
