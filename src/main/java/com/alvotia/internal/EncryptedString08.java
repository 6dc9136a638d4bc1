/*
 * Rebuilds one string from a 32-byte constant every time invoke runs, decrypting the second
 * 16-byte block with the first as IV and trimming the decoded UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString08 extends Lambda implements Function0 {
   public static final EncryptedString08 INSTANCE = new EncryptedString08();

   public EncryptedString08() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 31 are the single message block.
      byte[] cipherText = new byte[]{12, -82, -55, 105, 12, -4, -35, -7, 127, -53, -62, -18, 90, 6, -34, -9, -119, 53, -119, -112, -90, -19, 109, -72, -49, 2, -89, -14, 62, 47, -126, -18};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear is called on the table once its bytes have been handed to the decryptor.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
