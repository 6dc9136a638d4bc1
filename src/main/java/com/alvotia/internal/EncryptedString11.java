/*
 * Converts a 48-byte embedded array to a string on every invoke: the IV is split off, the 32-byte
 * remainder is decrypted with ByteTables key bytes, and the decoded text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString11 extends Lambda implements Function0 {
   public static final EncryptedString11 INSTANCE = new EncryptedString11();

   public EncryptedString11() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // This array holds a 16-byte IV followed by a 32-byte message.
      byte[] cipherText = new byte[]{90, 32, -49, 8, 30, 49, 32, 57, 69, -44, 18, -124, 0, 35, -116, -93, 31, 104, -32, -13, -15, 84, -57, -87, -128, 68, 98, 100, -78, -76, 102, -121, -70, -127, -4, -58, 87, -56, 8, 23, 43, 122, -20, -39, -105, 79, 89, 101};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear runs only after decrypt has returned the plaintext bytes.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
