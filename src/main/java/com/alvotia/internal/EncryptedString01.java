/*
 * Each call to invoke decrypts one fixed byte array with AesDecryptor and key bytes from
 * ByteTables, then returns the decrypted text as a trimmed UTF-8 string; no result is cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString01 extends Lambda implements Function0 {
   public static final EncryptedString01 INSTANCE = new EncryptedString01();

   public EncryptedString01() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 47 are the 32-byte message, which is two 16-byte
      // blocks.
      byte[] cipherText = new byte[]{98, 9, 48, 42, 53, -20, -29, -62, 41, -111, -44, 37, -56, 0, -59, -55, -8, 77, -64, -48, 16, 13, -80, 9, 112, 12, -11, 125, 7, -40, -124, 83, 126, -81, 13, 51, -107, -67, -79, -70, 16, 21, 92, 48, 119, -118, -10, 68};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      // Whitespace at either end of the decoded text is trimmed away before returning.
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
