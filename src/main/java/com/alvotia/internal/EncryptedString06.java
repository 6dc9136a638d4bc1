/*
 * Decrypts a 32-byte embedded array on each invoke, taking the first block as the IV and the
 * second as the message, and returns the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString06 extends Lambda implements Function0 {
   public static final EncryptedString06 INSTANCE = new EncryptedString06();

   public EncryptedString06() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 31 are one 16-byte message block.
      byte[] cipherText = new byte[]{-2, -91, -25, 49, 31, 122, -21, 61, 23, 10, -91, 58, -103, 14, -32, 68, 11, 124, -13, 26, -108, 82, -111, -70, 91, 21, 4, -93, 107, -63, -18, 106};
      // A new table is fetched on every call and clear is called on it after use.
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
