/*
 * Decrypts the largest constant in the set, an 80-byte array, on each invoke: a 16-byte IV is
 * split off, four message blocks are decrypted with ByteTables key bytes through AesDecryptor, and
 * the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString21 extends Lambda implements Function0 {
   public static final EncryptedString21 INSTANCE = new EncryptedString21();

   public EncryptedString21() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 79 are a 64-byte message, which is four 16-byte
      // blocks.
      byte[] cipherText = new byte[]{116, 119, 49, -6, -38, -105, -5, -20, 118, -126, 4, 109, -85, 94, -16, -35, 94, -104, -29, -46, -105, -41, 79, 111, 2, -107, -119, -96, 4, 100, 95, -42, -94, -98, -100, 94, -31, 58, 55, 84, -57, -30, -84, -17, 19, 21, 116, 15, 99, -8, 69, 31, -93, 12, -71, -69, -6, 81, -56, 8, 126, 64, 57, 122, 108, -88, 100, -19, 93, -92, -94, -13, 26, -118, -84, 25, -21, 88, -111, 125};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index of copyOfRange is exclusive, so 16 to 80 copies 64 bytes; an end past the
      // array length would throw.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 80);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      // Whitespace at either end of the decoded text is trimmed before it is returned.
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
