/*
 * Decrypts the longest of these constants so far, 64 bytes, into a string on each invoke, cutting
 * out the IV, decrypting three message blocks through AesDecryptor and trimming the UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString12 extends Lambda implements Function0 {
   public static final EncryptedString12 INSTANCE = new EncryptedString12();

   public EncryptedString12() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 63 are the 48-byte message, three 16-byte blocks.
      byte[] cipherText = new byte[]{-125, -3, 48, 18, 60, -12, 93, 68, -16, 0, 105, 43, 35, -22, -99, -106, 40, 29, -63, 21, -56, -32, 8, -66, -101, 96, 6, -3, 89, -68, 124, -92, 107, -7, -43, -55, -53, 114, 46, -77, 120, -117, -70, 19, 24, 30, -38, 21, -58, 120, 73, 16, -48, -71, 52, -84, -37, -6, -83, -56, 23, -73, -96, -17};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index 64 is exclusive and equals the array length, so the last byte is included.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 64);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
