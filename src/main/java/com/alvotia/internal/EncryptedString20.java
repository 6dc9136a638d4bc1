/*
 * Recovers one string per invoke from a 32-byte array by separating the IV, decrypting the single
 * message block with ByteTables key bytes through AesDecryptor, and trimming the result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString20 extends Lambda implements Function0 {
   public static final EncryptedString20 INSTANCE = new EncryptedString20();

   public EncryptedString20() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 31 are the message.
      byte[] cipherText = new byte[]{57, -78, -105, -37, 15, -85, -75, 72, -122, -101, 25, 90, -74, -49, -87, 123, 20, -85, 36, -110, 20, -5, -76, 10, -42, -110, 111, 27, 56, -39, 96, 12};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear is called on the table after decryption.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
