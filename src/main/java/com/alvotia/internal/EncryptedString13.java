/*
 * Each invoke turns a 64-byte constant into a string by separating a 16-byte IV, decrypting the 48
 * bytes that follow with ByteTables key bytes, then decoding them as UTF-8 and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString13 extends Lambda implements Function0 {
   public static final EncryptedString13 INSTANCE = new EncryptedString13();

   public EncryptedString13() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The first 16 bytes are the IV and the remaining 48 bytes are three message blocks.
      byte[] cipherText = new byte[]{-9, -50, -50, -128, -4, 35, -118, -39, 39, -17, 97, -84, -108, -42, 104, -24, 28, -19, -111, -123, 107, 0, 79, 82, 69, 107, 39, 31, -40, 63, 114, -117, 110, -94, 52, -112, 45, 102, 75, 50, -10, 62, -59, -120, -34, 18, 13, -51, -94, -64, -89, 4, -106, 123, 6, -23, -78, 13, -20, -101, -96, -84, -53, 41};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 64);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      // The decoded text is trimmed, so whitespace at either end never reaches the caller.
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
