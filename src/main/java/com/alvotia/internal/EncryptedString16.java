/*
 * Rebuilds one string each time invoke runs by splitting this 48-byte array into an IV and a
 * 32-byte message, decrypting with AesDecryptor, and trimming the decoded UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString16 extends Lambda implements Function0 {
   public static final EncryptedString16 INSTANCE = new EncryptedString16();

   public EncryptedString16() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The array is a 16-byte IV followed by 32 bytes of message, two blocks.
      byte[] cipherText = new byte[]{11, 116, -91, 87, -23, 42, -35, 122, 84, -22, -83, 26, 12, -65, -36, -17, 122, 118, -14, 96, -83, -61, 0, -120, 52, 124, 42, 59, 72, 107, -109, -96, -88, -95, -66, 82, -71, -49, 56, 49, 1, -31, 105, 24, -13, 21, -80, -117};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear is called only once decrypt has produced plainText and the key bytes are no longer
      // needed here.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
