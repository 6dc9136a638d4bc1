/*
 * Decrypts a 48-byte constant into a string on each invoke, using key bytes from ByteTables with
 * AesDecryptor, and returns the UTF-8 text with surrounding whitespace removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString09 extends Lambda implements Function0 {
   public static final EncryptedString09 INSTANCE = new EncryptedString09();

   public EncryptedString09() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The first 16 bytes form the IV and the next 32 form the message, which is two blocks.
      byte[] cipherText = new byte[]{-73, -60, 14, -102, -125, 3, -88, -5, 63, 58, -125, -21, 70, -39, -119, -17, -104, -70, -115, -76, -46, -124, -57, -108, -21, 20, 97, 40, 22, -115, -127, -16, -37, 120, -107, -2, -41, -42, -108, 89, -109, -108, 81, -28, 72, 107, -16, -46};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index 48 is exclusive and equals the array length, so the copy reaches the final
      // byte.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
