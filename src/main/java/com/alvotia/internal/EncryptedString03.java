/*
 * Decrypts a 48-byte embedded array into a string whenever invoke is called, splitting off the IV,
 * decrypting with freshly fetched key bytes and trimming the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString03 extends Lambda implements Function0 {
   /**
    * The shared instance holds no fields, so callers can reuse it freely.
    */
   public static final EncryptedString03 INSTANCE = new EncryptedString03();

   public EncryptedString03() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 47 are the message, two 16-byte blocks.
      byte[] cipherText = new byte[]{45, -92, -36, -120, 78, -80, 111, 113, 50, 110, 117, -13, -7, 119, 6, 106, -84, 7, -101, 109, 62, 92, -108, 72, -49, -125, -70, 42, -36, 8, -39, -67, -1, -37, 118, 101, -17, -6, -113, -54, -88, 26, -13, 4, -1, -53, -114, 110};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index of copyOfRange is exclusive, so 16 to 48 copies exactly 32 bytes.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
