/*
 * Each invoke recovers one string by splitting this 32-byte array into an IV and one message
 * block, decrypting through AesDecryptor and trimming the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString10 extends Lambda implements Function0 {
   public static final EncryptedString10 INSTANCE = new EncryptedString10();

   public EncryptedString10() {
      // Arity 0 matches Function0, so invoke is called with no arguments.
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 31 are the message block.
      byte[] cipherText = new byte[]{-57, -94, 104, -51, -87, -61, -127, -3, -8, 33, -123, 116, -103, 112, -53, -24, 108, -58, -44, 39, 63, -14, -48, 92, 41, -120, 45, 59, -48, -106, -49, -88};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      // The end index of copyOfRange is exclusive, so this copies exactly 16 bytes.
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
