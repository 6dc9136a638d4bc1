/*
 * Decrypts a 32-byte constant into a trimmed UTF-8 string on each invoke, using the first 16 bytes
 * as IV and the last 16 as message.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString19 extends Lambda implements Function0 {
   public static final EncryptedString19 INSTANCE = new EncryptedString19();

   public EncryptedString19() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // A 16-byte IV is followed by exactly one 16-byte message block.
      byte[] cipherText = new byte[]{-65, 46, -94, 68, 18, 5, -16, 113, -74, 8, 50, -45, 43, -60, 57, -75, -59, 94, -128, 80, 15, 70, 48, -24, 58, -84, 7, -43, -76, -100, 16, -58};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear runs after decrypt returns, once the table's bytes have been used.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
