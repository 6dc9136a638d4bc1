/*
 * Decrypts a 64-byte constant to text on every invoke, with the first block as IV and the next
 * three as message, using ByteTables key bytes with AesDecryptor and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString15 extends Lambda implements Function0 {
   public static final EncryptedString15 INSTANCE = new EncryptedString15();

   public EncryptedString15() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 63 are a 48-byte message.
      byte[] cipherText = new byte[]{118, 51, 90, 121, 79, 30, -34, 26, -34, -86, 13, -40, 122, -8, -75, -116, -17, 87, 73, 34, 71, 107, 22, 37, 86, -42, 120, 64, 107, 57, 31, -55, 71, -88, -76, -43, 18, -93, -61, 58, 104, -91, -113, -96, -107, 84, 116, 24, -35, 10, -49, 14, -54, 75, 47, 116, -118, -40, 118, 115, -79, -25, -122, 50};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index of copyOfRange is exclusive, so 16 to 64 yields 48 bytes, exactly three
      // blocks.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 64);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
