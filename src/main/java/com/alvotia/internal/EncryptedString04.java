/*
 * Returns one decrypted string from invoke: the IV and message are cut from a fixed array,
 * decrypted through AesDecryptor with ByteTables key bytes, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString04 extends Lambda implements Function0 {
   public static final EncryptedString04 INSTANCE = new EncryptedString04();

   public EncryptedString04() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The 48 bytes split into a 16-byte IV followed by a 32-byte message.
      byte[] cipherText = new byte[]{48, 115, -49, -61, -59, -96, 100, 36, -17, 55, 11, 7, 44, 86, 86, 61, -115, 56, 127, -32, 94, -112, -94, 34, -41, -124, -17, -50, -12, 111, -30, -8, 112, 115, -77, 61, 118, -96, 85, 19, -11, 16, 13, -110, 34, 115, 9, -1};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      // clear is reached only after decrypt returns, once the key bytes have been passed along.
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
