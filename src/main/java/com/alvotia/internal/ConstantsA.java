/*
 * Decrypts two string constants once, when the class loads. Each comes from a byte array whose
 * first 16 bytes are the IV and next 16 bytes the ciphertext, with a key built by ByteTables and
 * passed to an AesDecryptor. Each key is cleared after its use, and the plaintext is decoded as
 * UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class ConstantsA {

    public static final String constantOne;

    public static final String constantTwo;

    static {
        byte[] encryptedOne = {};
        ByteSecret keyOne = ByteTables.createSecondSixteenByteTable();
        byte[] ivOne = ArraysKt.copyOfRange(encryptedOne, 0, 16);
        byte[] dataOne = ArraysKt.copyOfRange(encryptedOne, 16, 32);
        byte[] decryptedOne = new AesDecryptor(keyOne.bytes, ivOne, null).decrypt(dataOne);
        keyOne.clear();
        Charset defaultCharset = Charsets.UTF_8;
        // Kotlin trim drops leading and trailing whitespace from the decoded text.
        constantOne = StringsKt.trim(new String(decryptedOne, defaultCharset)).toString();

        byte[] encryptedTwo = {};
        // A new key is built here because keyOne has been cleared.
        ByteSecret keyTwo = ByteTables.createSecondSixteenByteTable();
        byte[] ivTwo = ArraysKt.copyOfRange(encryptedTwo, 0, 16);
        byte[] dataTwo = ArraysKt.copyOfRange(encryptedTwo, 16, 32);
        byte[] decryptedTwo = new AesDecryptor(keyTwo.bytes, ivTwo, null).decrypt(dataTwo);
        keyTwo.clear();
        constantTwo = StringsKt.trim(new String(decryptedTwo, defaultCharset)).toString();
    }
}
