/*
 * Produces one string per invoke call by decrypting a 32-byte constant with key bytes from
 * ByteTables and AesDecryptor, then decoding the result as trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString05 extends Lambda implements Function0 {
   public static final EncryptedString05 INSTANCE = new EncryptedString05();

   public EncryptedString05() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The first 16 bytes are the IV and the last 16 bytes are the only message block.
      byte[] cipherText = new byte[]{-121, 98, -125, -107, 11, -15, -58, -65, 114, 10, -47, -47, 109, -46, -85, -104, 13, -84, -46, -91, -22, -118, 69, 1, -127, -4, -113, 119, -76, -123, 88, -113};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      // The end index of copyOfRange is exclusive, so indices 0 to 15 give exactly 16 bytes.
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
