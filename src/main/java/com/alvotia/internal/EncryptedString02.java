/*
 * Rebuilds one string on demand: invoke splits the fixed array into an IV and a message, decrypts
 * with ByteTables key bytes through AesDecryptor, then decodes UTF-8 and trims.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString02 extends Lambda implements Function0 {
   public static final EncryptedString02 INSTANCE = new EncryptedString02();

   public EncryptedString02() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }

   @Override
   public final Object invoke() {
      // Of the 32 bytes, the first 16 are the IV and the last 16 form a single message block.
      byte[] cipherText = new byte[]{98, 33, 16, -109, -71, 118, 101, 51, -40, -118, -8, 42, -61, -19, 61, -108, -9, 44, -95, -128, 13, 101, 75, -62, 13, 78, 79, -85, -80, 61, 85, 31};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
