/*
 * Each invoke turns a fixed 32-byte array into text: it separates the IV, decrypts the remaining
 * block through AesDecryptor with ByteTables key bytes, and trims the UTF-8 decoding.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString07 extends Lambda implements Function0 {
   public static final EncryptedString07 INSTANCE = new EncryptedString07();

   public EncryptedString07() {
      // The arity argument 0 tells the Lambda base that invoke takes no parameters.
      super(0);
   }

   @Override
   public final Object invoke() {
      // The 32 bytes are a 16-byte IV followed by a 16-byte message.
      byte[] cipherText = new byte[]{36, 52, -56, 43, 5, -75, -58, 90, 24, -123, 0, 87, 124, -103, -83, -17, 50, -11, -10, 3, -84, -91, -19, -20, 118, 31, 103, -70, -122, -80, 52, -96};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
