/*
 * Decrypts two string constants once, when the class loads, with a key from KeyTables and a
 * StringCipher. Each array starts with a 16-byte IV. The first constant takes 32 bytes of
 * ciphertext (bytes 16 to 47) and the second takes 16.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class ConstantsB {

    public static final String constantOne;

    public static final String constantTwo;

    static {
        byte[] encryptedOne = {};
        KeyMaterial keyOne = KeyTables.createSecondSixteenByteTable();
        byte[] ivOne = ArraysKt.copyOfRange(encryptedOne, 0, 16);
        byte[] dataOne = ArraysKt.copyOfRange(encryptedOne, 16, 48);
        byte[] decryptedOne = new StringCipher(keyOne.key, ivOne, null).decrypt(dataOne);
        // The key is destroyed after decryption, and the second constant builds its own key.
        keyOne.destroy();
        Charset defaultCharset = Charsets.UTF_8;
        constantOne = StringsKt.trim(new String(decryptedOne, defaultCharset)).toString();

        byte[] encryptedTwo = {};
        KeyMaterial keyTwo = KeyTables.createSecondSixteenByteTable();
        byte[] ivTwo = ArraysKt.copyOfRange(encryptedTwo, 0, 16);
        byte[] dataTwo = ArraysKt.copyOfRange(encryptedTwo, 16, 32);
        byte[] decryptedTwo = new StringCipher(keyTwo.key, ivTwo, null).decrypt(dataTwo);
        keyTwo.destroy();
        constantTwo = StringsKt.trim(new String(decryptedTwo, defaultCharset)).toString();
    }
}
