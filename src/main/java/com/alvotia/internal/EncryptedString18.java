/*
 * Turns a 48-byte embedded array into a string on every invoke: the IV is split off, the 32-byte
 * message is decrypted through AesDecryptor with ByteTables key bytes, and the result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString18 extends Lambda implements Function0 {
   public static final EncryptedString18 INSTANCE = new EncryptedString18();

   public EncryptedString18() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The first 16 bytes are the IV and the following 32 are the message, two 16-byte blocks.
      byte[] cipherText = new byte[]{12, 4, 47, -95, 84, -81, 112, -40, 72, -113, 97, 59, -59, -69, 72, -66, -52, -27, 119, 109, 107, 53, -75, -66, -97, -112, 105, -1, -102, -71, -45, 121, -1, 124, -10, -74, -71, -56, -39, 94, 44, -112, -50, -14, -85, 70, 19, 127};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      // The end index 48 is exclusive and equals the array length, so the final byte is copied.
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}
